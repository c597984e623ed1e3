/*
 * Publishes a loaded order detail to orderDetail, or shows an error with code "-1" when loading
 * fails.
 */
package app.midaro

import com.zallerel.hdf.shopping.entity.OrderDetailEntity
import com.zallerel.hdf.shopping.viewmodel.OrderDetailViewModel
import com.zallerel.module_public.entity.ResultDataBase

class OrderDetailObserver(private val viewModel: OrderDetailViewModel) : (ResultDataBase<OrderDetailEntity>) -> Unit {
    override fun invoke(result: ResultDataBase<OrderDetailEntity>) {

        if (result.success) {
            viewModel.orderDetail.value = result.entity
            // Tips are dismissed only after a successful load. The failure branch leaves them to
            // showError.
            viewModel.uiStateOf().dismissTips()
        } else {
            viewModel.uiStateOf().showError("-1", result.message ?: "")
        }
    }
}
