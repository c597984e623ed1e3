/*
 * Shows only the second argument, the message, as a toast on the order-create UI state.
 */
package app.midaro

import com.zallerel.hdf.shopping.viewmodel.OrderCreateViewModel

class OrderToastHandler(private val viewModel: OrderCreateViewModel) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        viewModel.uiStateOf().showToast(p2)
    }
}
