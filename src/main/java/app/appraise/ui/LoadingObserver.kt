/*
 * Starts a refresh of the appraisal list when the observed value is true; false values are
 * ignored.
 */
package app.appraise.ui

import androidx.lifecycle.Observer
import com.zallerel.hdf.appraise.ui.AppraiseFrag

class LoadingObserver<T>(private val fragment: AppraiseFrag) : Observer<Boolean>{
    override fun onChanged(isLoading: Boolean) {
        if (isLoading) {
            fragment.viewModel.refresh(fragment.objectId,fragment.productType?:"")
        }
    }
}
