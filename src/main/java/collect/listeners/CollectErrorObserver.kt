/*
 * Forwards each emitted error message to the fragment's showErrorMessage for display.
 */
package collect.listeners

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.mistakes.collect.CollectFrag

class CollectErrorObserver(
    private val fragment: CollectFrag
) : Observer<String> {
    override fun onChanged(t: String) {
        fragment.showErrorMessage(t)
    }
}
