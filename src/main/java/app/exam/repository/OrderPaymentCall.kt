/*
 * Holds one order's ids and pay type for a single payment-result request. invoke is not declared
 * operator, so callers must write invoke() by name rather than call().
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.PaymentResult
import com.zallerel.module_public.arch.DataResult

class OrderPaymentCall(
    private val repository: ExamOrderRepository,
    private val orderId: Long,
    private val userId: Long,
    private val payType: String
) {
    /**
     * Asks the server for the order's payment result; its success flag, message and entity are
     * passed through.
     */
    suspend fun invoke(): DataResult<PaymentResult> = repository.request {
        repository.remoteModel.fetchPaymentResult(orderId, userId, payType).let {
            DataResult<PaymentResult>(it.success, it.message, it.entity)
        }
    }
}
