/*
 * Click listener that calls createScreen on the online mock result activity, ignoring which view
 * was clicked.
 */
package app.exam.result.listener

import android.view.View
import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct

class OnlineMockSecondClickListener(private val activity: OnlineMockResultAct) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.createScreen()
    }
}
