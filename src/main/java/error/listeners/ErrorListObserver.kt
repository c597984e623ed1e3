/*
 * Replaces the adapter's rows with the new, possibly null, list and then hands the same list to
 * the fragment's onMenuListLoaded.
 */
package error.listeners

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui_new.mistakes.error.ErrorFrag

class ErrorListObserver(
    private val fragment: ErrorFrag
) : Observer<List<QuestionMenuResult>> {
    override fun onChanged(t: List<QuestionMenuResult>?) {
        fragment.menuAdapter.setNewData(t)
        fragment.onMenuListLoaded(t)
    }
}
