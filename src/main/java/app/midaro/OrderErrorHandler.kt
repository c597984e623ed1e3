/*
 * On failure, passes only the message to dismissTips on the order-create UI state; the first
 * argument is dropped.
 */
package app.midaro

import com.zallerel.hdf.shopping.viewmodel.OrderCreateViewModel

class OrderErrorHandler(private val viewModel: OrderCreateViewModel) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        viewModel.uiStateOf().dismissTips(p2)
    }
}
