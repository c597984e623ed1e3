/*
 * Asks the pay repository for an Ali payment of the order and product, then sets the returned data
 * on resultAliPay, or shows a "-1" error with a fallback message.
 */
package app.exam.coroutine

import androidx.lifecycle.MutableLiveData
import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel

suspend fun aliPayCoroutine(viewModel: ExamMenuListViewModel, orderId: Long, productId: Long) {
    val result = viewModel.repositoryPay.payAli(orderId, productId)
    if (result.isSuccess()) {
        (viewModel.resultAliPay as MutableLiveData<Any?>).value = result.getData()
    } else {
        viewModel.uiStateOf.showError("-1", result.getMessage() ?: "支付失败了")
    }
}
