/*
 * Handles an order request failure by dismissing tips and writing message to resultOrderInfoError,
 * the same field OrderDetailCallback uses on failure.
 */
package app.midaro

import com.zallerel.hdf.shopping.viewmodel.MidaRoViewModel

/*
 * 请求失败回调：关闭提示并发出错误信息，第一个参数未使用。
 */
class ToastMessageCallback(
    private val viewModel: MidaRoViewModel
) : (String, String) -> Unit {

    override fun invoke(key: String, message: String) {
        viewModel.uiState.dismissTips()
        viewModel.resultOrderInfoError.value = message
    }
}
