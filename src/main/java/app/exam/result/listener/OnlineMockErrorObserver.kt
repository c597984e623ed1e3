/*
 * Observer that passes each error message it receives to the online mock result activity's
 * showErrorMessage.
 */
package app.exam.result.listener

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct

class OnlineMockErrorObserver(private val activity: OnlineMockResultAct) : Observer<String> {
    override fun onChanged(errorMsg: String) {
        activity.showErrorMessage(errorMsg)
    }
}
