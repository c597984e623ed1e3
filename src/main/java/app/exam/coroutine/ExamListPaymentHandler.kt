/*
 * Handles the result of a payment request on the exam list. On success it dismisses the tips and
 * publishes the result message through resultPayment. Otherwise it calls payOf with the ids
 * captured at construction.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.PaymentResult
import com.zallerel.hdf.exam.viewmodel.ExamListViewModel
import com.zallerel.hdf.exam.viewmodel.ExamListViewModel.Companion.payOf
import com.zallerel.module_public.entity.ResultDataBase

class ExamListPaymentHandler(
    private val viewModel: ExamListViewModel,
    private val id: Long,
    private val paperId: Long,
    private val examId: String
) : (ResultDataBase<PaymentResult>) -> Unit {
    override fun invoke(it: ResultDataBase<PaymentResult>) {
        if (it.success) {
            viewModel.getUiState().dismissTips()
            viewModel.resultPayment.value = it.message
        } else {
            // The same id, paperId and examId given to the constructor are passed on every
            // failure.
            viewModel.payOf(id, paperId, examId)
        }
    }
}
