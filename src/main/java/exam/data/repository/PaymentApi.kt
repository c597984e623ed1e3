package exam.data.repository

import com.zallerel.hdf.exam.entity.CreateOrderResult
import com.zallerel.hdf.exam.entity.PaymentResult
import com.zallerel.hdf.exam.entity.QuestionMenuPayResult
import com.zallerel.module_public.arch.ResultData
import com.zallerel.module_public.entity.ResultDataBase

/**
 * Remote order creation, payment status and payment calls.
 */
interface PaymentApi {
    suspend fun fetchMenuPayList(mock: String): ResultData<List<QuestionMenuPayResult>>
    suspend fun fetchPaymentResult(id: Long, index: Long, subject: String): ResultDataBase<PaymentResult>
    /**
     * The order result may be null inside a successful envelope.
     */
    suspend fun createOrder(fromChar: Long, fromValue: Long, questionId: Long, type: String): ResultDataBase<CreateOrderResult?>
    suspend fun payAli(id: Long, amount: Long): ResultDataBase<String>
    /**
     * Returns a string map of payment parameters rather than a single value.
     */
    suspend fun payWeChat(id: Long, param: Long): ResultDataBase<Map<String, String>>
}
