/*
 * Requests the next order page when the adapter asks for more, based on the page info of the
 * fragment's current list.
 */
package app.shopping.order.presenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.shopping.ui.order.me.OrderTypeFragment

class OrderLoadMoreListener(private val fragment: OrderTypeFragment): BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        val totalPageSize = fragment.videoOrderList?.page?.totalPageSize
        val currentPage = fragment.videoOrderList?.page?.currentPage
        // 是否含分页信息
        if (totalPageSize != null && currentPage != null) {
            // 还有数据
            if (totalPageSize - currentPage > 0) {
                fragment.presenter?.loadPage(currentPage + 1,fragment.userId,fragment.state,true)
                return
            }
        }
    }
}
