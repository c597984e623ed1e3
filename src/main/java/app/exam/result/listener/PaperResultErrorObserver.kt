/*
 * Observer that shows each error message it receives through the paper result activity's
 * showErrorMessage.
 */
package app.exam.result.listener

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.result.PaperResultAct

class PaperResultErrorObserver(private val activity: PaperResultAct): Observer<String> {
    override fun onChanged(errorMsg: String) {
        activity.showErrorMessage(errorMsg)
    }
}
