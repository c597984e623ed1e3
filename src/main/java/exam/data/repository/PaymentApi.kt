/*
 * Declares suspending payment calls that list pay menus, create orders, query a payment result and
 * start an Ali or WeChat payment. Each call returns ResultData or ResultDataBase.
 */
package exam.data.repository

import com.zallerel.hdf.exam.entity.CreateOrderResult
import com.zallerel.hdf.exam.entity.PaymentResult
import com.zallerel.hdf.exam.entity.QuestionMenuPayResult
import com.zallerel.module_public.arch.ResultData
import com.zallerel.module_public.entity.ResultDataBase

interface PaymentApi {
    suspend fun fetchMenuPayList(packageId: String): ResultData<List<QuestionMenuPayResult>>
    suspend fun fetchPaymentResult(orderId: Long, userId: Long, paymentId: String): ResultDataBase<PaymentResult>
    suspend fun createOrder(chapterId: Long, userId: Long, courseId: Long, payModel: String): ResultDataBase<CreateOrderResult>
    suspend fun payAli(orderId: Long, userId: Long): ResultDataBase<String>
    /**
     * Unlike payAli, which returns one String, this call returns a map of String keys to String
     * values.
     */
    suspend fun payWeChat(orderId: Long, userId: Long): ResultDataBase<Map<String, String>>
}
