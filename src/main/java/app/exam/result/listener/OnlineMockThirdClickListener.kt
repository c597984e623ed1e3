/*
 * Click listener that calls toAnalysis on the online mock result activity, ignoring the clicked
 * view.
 */
package app.exam.result.listener

import android.view.View
import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct

class OnlineMockThirdClickListener(private val activity: OnlineMockResultAct) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.toAnalysis()
    }
}
