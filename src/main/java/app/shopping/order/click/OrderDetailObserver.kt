/*
 * Receives order detail data as an Observer and stores it on the activity. It then stops the
 * pull-to-refresh spinner and calls handleData.
 */
package app.shopping.order.click

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.OrderDetailEntity
import com.zallerel.hdf.shopping.ui.order.detail.OrderDetailAct

/**
 * 订单详情-获取到数据后
 */
class OrderDetailObserver(private val activity: OrderDetailAct) :
    Observer<OrderDetailEntity> {

    override fun onChanged(t: OrderDetailEntity?) {
        activity.apply {
            // A null emission is stored as well, before handleData is called.
            orderDetail = t
            findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
            handleData()
        }
    }
}
