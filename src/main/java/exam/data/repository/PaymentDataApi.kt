/*
 * Declares suspending payment calls that mirror PaymentApi's method names, each returning
 * DataResult.
 */
package exam.data.repository

import com.zallerel.hdf.exam.entity.CreateOrderResult
import com.zallerel.hdf.exam.entity.PaymentResult
import com.zallerel.hdf.exam.entity.QuestionMenuPayResult
import com.zallerel.module_public.arch.DataResult

interface PaymentDataApi {

    suspend fun fetchMenuPayData(classBuy: String): DataResult<List<QuestionMenuPayResult>>
    suspend fun fetchPaymentData(id: Long, index: Long, subject: String): DataResult<PaymentResult>
    /**
     * The nullable CreateOrderResult means a successful DataResult can still hold no order.
     */
    suspend fun createOrderData(fromChar: Long, menuId: Long, no: Long, type: String): DataResult<CreateOrderResult?>
    suspend fun payAli(id: Long, amount: Long): DataResult<String>
    suspend fun payWeChat(id: Long, param: Long): DataResult<Map<String, String>>


}
