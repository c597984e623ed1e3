/*
 * Runs one payment lookup as a suspend function. It asks the pay repository for payment data by
 * order, user and channel. On success it clears the tips and publishes the returned message to
 * resultPayment.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel
import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel.Companion.payOf

class ExamMenuPaymentCoroutine(private val viewModel: ExamMenuListViewModel,
                               private val orderId: Long,
                               private val userId: Long,
                               private val payChannel: String
                               ): suspend () -> Unit {
    override suspend fun invoke() {
        val attainment = viewModel.repositoryPay.fetchPaymentData(orderId, userId, payChannel)
        if (attainment.isSuccess) {
            viewModel.uiStateResource.dismissTips()
            viewModel.resultPayment.value = attainment.message
        } else {
            // On failure it calls payOf with the same user, order and channel, which starts the
            // purchase again instead of reporting an error.
            viewModel.payOf(userId, orderId, payChannel)  // 重新购买
        }
    }
}
