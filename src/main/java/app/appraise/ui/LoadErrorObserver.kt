/*
 * Routes appraisal load failures either to the adapter's load-more failure state or to the
 * fragment's error view.
 */
package app.appraise.ui

import androidx.lifecycle.Observer
import com.zallerel.hdf.appraise.ui.AppraiseFrag
import com.zallerel.module_public.entity.LoadErrorEvent

class LoadErrorObserver<T>(private val fragment: AppraiseFrag) : Observer<LoadErrorEvent>{
    override fun onChanged(event: LoadErrorEvent) {
        // The error view is shown only for first-page failures.
        if (event.isLoadMore) {
            fragment.adapter?.loadMoreFail()
        } else {
            // A null errorMessage is shown as an empty string.
            fragment.listStateView?.showError(true, event.errorMessage ?: "")
        }
    }
}
