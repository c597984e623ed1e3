/*
 * When the adapter asks for more, requests the next page from the view model, passing a null
 * productType as empty.
 */
package app.appraise.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.appraise.ui.AppraiseFrag

class LoadMoreListener(private val fragment: AppraiseFrag) : BaseQuickAdapter.RequestLoadMoreListener{
    override fun onLoadMoreRequested() {
        fragment.viewModel.loadMore(fragment.objectId,fragment.productType?:"")
    }
}
