/*
 * Passes each emitted error message to the fragment's showErrorMessage.
 */
package error.listeners

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.mistakes.error.ErrorFrag

class ErrorMessageObserver(
    private val fragment: ErrorFrag
) : Observer<String> {
    override fun onChanged(t: String) {
        fragment.showErrorMessage(t)
    }
}
