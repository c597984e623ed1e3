/*
 * On failure, shows p1 and p2 as an error through the view model's UI state, then sets
 * operationSuccess to false.
 */
package app.midaro

import com.zallerel.hdf.shopping.viewmodel.CouponListViewModel

class CouponListErrorHandler(private val viewModel: CouponListViewModel) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        viewModel.uiStateOf().showError(p1, p2)
        viewModel.operationSuccess.value = false
    }
}
