/*
 * Click listener that calls showExamMode on the online mock result activity; the clicked view is
 * ignored.
 */
package app.exam.result.listener

import android.view.View
import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct

class OnlineMockFirstClickListener(private val activity: OnlineMockResultAct) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showExamMode()

    }
}
