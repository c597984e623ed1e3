/*
 * Turns a coupon operation result into UI feedback: success shows its message, and failure shows
 * an error with an empty code.
 */
package app.midaro

import com.zallerel.hdf.shopping.viewmodel.CouponListViewModel
import com.zallerel.module_public.entity.ResultDataBase

class CouponOperationObserver(private val viewModel: CouponListViewModel) : (ResultDataBase<String>) -> Unit {
    override fun invoke(d: ResultDataBase<String>) {

        if (d.success) {
            viewModel.uiStateOf().showSuccess(d.message ?: "")
        } else {
            // A null failure message falls back to a fixed default text.
            viewModel.uiStateOf().showError("", d.message ?: "领取失败")
        }
        // Written after the UI call in both branches, so operationSuccess always equals d.success.
        viewModel.operationSuccess.value = d.success
    }
}
