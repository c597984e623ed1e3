/*
 * Implements the payment data API by moving each call onto the IO dispatcher and handing the work
 * to a helper. Order creation and payment lookup build a new call object per request that receives
 * this repository. The Ali, WeChat and menu-pay calls go to helper functions instead. The remote
 * payment model is built lazily on first use.
 */
package app.exam.repository

import app.exam.viewmodel.ExamPayModel
import com.zallerel.hdf.exam.entity.CreateOrderResult
import com.zallerel.hdf.exam.entity.PaymentResult
import com.zallerel.hdf.exam.entity.QuestionMenuPayResult
import com.zallerel.module_public.arch.BaseRepositoryVm
import com.zallerel.module_public.arch.DataResult
import exam.data.repository.PaymentApi
import exam.data.repository.PaymentDataApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamOrderRepository : BaseRepositoryVm(), PaymentDataApi {

    /**
     * Built and registered through setRepository on first access; later reads reuse that same
     * instance.
     */
    internal val remoteModel: PaymentApi by lazy { setRepository(ExamPayModel()) }

    override suspend fun payAli(orderId: Long, userId: Long): DataResult<String> {
        return withContext(Dispatchers.IO) {
            payAliCoroutine(orderId, userId)
        }
    }

    override suspend fun payWeChat(orderId: Long, userId: Long): DataResult<Map<String, String>> {
        return withContext(Dispatchers.IO) {
            payWeChatCoroutine(orderId, userId)
        }
    }

    override suspend fun fetchMenuPayData(payMode: String): DataResult<List<QuestionMenuPayResult>> {
        return withContext(Dispatchers.IO){
            chapterPayModeCoroutine(payMode)
        }
    }

    override suspend fun fetchPaymentData(
        orderId: Long,
        userId: Long,
        payType: String
    ): DataResult<PaymentResult> {
        return withContext(Dispatchers.IO){
            // The call object gets this repository so it can reach its members, and its invoke
            // runs inside the IO context.
            OrderPaymentCall(this@ExamOrderRepository,orderId, userId, payType).invoke()
        }
    }

    override suspend fun createOrderData(
        examId: Long,
        userId: Long,
        goodId: Long,
        orderNo: String
    ): DataResult<CreateOrderResult?> {
        return withContext(Dispatchers.IO){
            // Follows the same pattern as the payment lookup, and the created order in the result
            // may be null.
            CreateOrderCoroutine(this@ExamOrderRepository,examId, userId, goodId, orderNo).invoke()
        }
    }
}
