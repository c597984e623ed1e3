/*
 * Shows a failure's code and message as an error through OrderDetailViewModel's UI state.
 */
package app.midaro

import com.zallerel.hdf.shopping.viewmodel.OrderDetailViewModel

class OrderDetailErrorHandler(private val viewModel: OrderDetailViewModel) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        viewModel.uiStateOf().showError(code, message)
    }

}
