/*
 * Consumes one order-detail result for MidaRoViewModel. Tips are dismissed before branching, so
 * they close on success and failure alike.
 */
package app.midaro

import com.zallerel.hdf.shopping.entity.OrderDetailEntity
import com.zallerel.hdf.shopping.viewmodel.MidaRoViewModel
import com.zallerel.module_public.entity.ResultDataBase

/*
 * 订单详情请求结果回调：先关闭提示，成功时发出订单数据，失败时发出错误信息。
 */
class OrderDetailCallback(
    private val viewModel: MidaRoViewModel
) : (ResultDataBase<OrderDetailEntity>) -> Unit {

    override fun invoke(it: ResultDataBase<OrderDetailEntity>) {
        viewModel.uiState.dismissTips()
        if (it.success) {
            viewModel.resultOrderInfo.value = it.entity
        } else {
            // A null message falls back to the fixed text, so the failure branch always writes a
            // non-null string.
            viewModel.resultOrderInfoError.value = it.message ?: "获取订单信息失败"
        }
    }
}
