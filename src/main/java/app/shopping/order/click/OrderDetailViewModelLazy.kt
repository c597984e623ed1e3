/*
 * A zero-argument function that has the activity create the OrderDetailViewModel through
 * setViewModel when invoked, so it can serve as a lazy initializer.
 */
package app.shopping.order.click

import com.zallerel.hdf.shopping.ui.order.detail.OrderDetailAct
import com.zallerel.hdf.shopping.viewmodel.OrderDetailViewModel

/**
 * 订单详情-创建 ViewModel
 */
class OrderDetailViewModelLazy(private val activity: OrderDetailAct) :
    kotlin.jvm.functions.Function0<OrderDetailViewModel> {

    override fun invoke(): OrderDetailViewModel {
        return activity.setViewModel(OrderDetailViewModel::class.java)
    }
}
