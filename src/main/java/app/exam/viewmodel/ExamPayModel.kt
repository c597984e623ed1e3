/*
 * Implements PaymentApi with stateless calls that each return the API result unchanged.
 * fetchMenuPayList is the only one that builds a JSON body, and it goes through
 * ExamDirectoryApi.Network(). The order, payment and verification calls pass their arguments
 * positionally to ExamDirectoryApi.PayNetwork().
 */
package app.exam.viewmodel

import com.google.gson.Gson
import com.zallerel.hdf.exam.api.ExamDirectoryApi
import com.zallerel.hdf.exam.entity.CreateOrderResult
import com.zallerel.hdf.exam.entity.PaymentResult
import com.zallerel.hdf.exam.entity.QuestionMenuPayResult
import com.zallerel.module_public.arch.BaseVmModel
import com.zallerel.module_public.arch.ResultData
import com.zallerel.module_public.entity.ResultDataBase
import exam.data.repository.PaymentApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 支付逻辑模型
 */
class ExamPayModel : BaseVmModel(), PaymentApi {

    /**
     * 获取支付包信息
     */
    override suspend fun fetchMenuPayList(packageId: String): ResultData<List<QuestionMenuPayResult>> {
        // The package id is sent under the key mpackage. For example, "p1" becomes
        // {"mpackage":"p1"}.
        val gsonStr = Gson().toJson(mapOf("mpackage" to packageId))
        return ExamDirectoryApi.Network().getChapterPayMode(gsonStr.toRequestBody("application/json".toMediaType()))
    }

    override suspend fun payAli(orderId: Long, userId: Long): ResultDataBase<String> {
        return ExamDirectoryApi.PayNetwork().payAli(orderId, userId)
    }

    /**
     * The result wraps a string-to-string map, while payAli's result wraps a single string.
     */
    override suspend fun payWeChat(orderId: Long, userId: Long): ResultDataBase<Map<String, String>> {
        return ExamDirectoryApi.PayNetwork().payWeChat(orderId, userId)
    }

    /**
     * The paymentId string is forwarded to verifyOrder together with the order and user ids.
     */
    override suspend fun fetchPaymentResult(orderId: Long, userId: Long, paymentId: String): ResultDataBase<PaymentResult> {
        return ExamDirectoryApi.PayNetwork().verifyOrder(orderId, userId, paymentId)
    }

    override suspend fun createOrder(chapterId: Long, userId: Long, courseId: Long, payModel: String): ResultDataBase<CreateOrderResult> {
        return ExamDirectoryApi.PayNetwork().createOrder(chapterId, userId, courseId, payModel)
    }


}
