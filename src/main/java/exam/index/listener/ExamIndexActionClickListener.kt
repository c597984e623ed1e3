/*
 * Click handler that forwards every click on its view to the activity's handleClick.
 */
package exam.index.listener

import android.view.View
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct

class ExamIndexActionClickListener(private val activity: ExamIndexAct) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.handleClick()
    }
}
