/*
 * Click handler that opens ExamOnlineMockListAct from the exam index activity without finishing
 * the index activity.
 */
package exam.index.listener

import android.content.Intent
import android.view.View
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct
import com.zallerel.hdf.exam.ui_new.exam.list.ExamOnlineMockListAct

class OnlineMockListClickListener(private val activity: ExamIndexAct) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, ExamOnlineMockListAct::class.java))
    }
}
