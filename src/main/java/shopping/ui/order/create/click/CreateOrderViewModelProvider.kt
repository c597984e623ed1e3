/*
 * Factory function that returns an OrderCreateViewModel by passing its class to the activity's
 * setViewModel on each invoke.
 */
package shopping.ui.order.create.click

import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct
import com.zallerel.hdf.shopping.viewmodel.OrderCreateViewModel

class CreateOrderViewModelProvider(val activity: OrderCreateAct) : () -> OrderCreateViewModel {
    override fun invoke(): OrderCreateViewModel {
        return activity.setViewModel(OrderCreateViewModel::class.java)
    }
}
