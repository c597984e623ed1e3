/*
 * Starts payments and queries their result through a lazily created PaymentApi, kept private so
 * callers only go through these methods. Each call runs on the IO dispatcher inside request,
 * copying success, message and entity into a DataResult.
 */
package com.zallerel.hdf.exam.model.repository

import app.exam.viewmodel.ExamPayModel
import exam.data.repository.PaymentApi
import com.zallerel.module_public.arch.BaseRepositoryVm
import com.zallerel.module_public.arch.DataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamPayRepository : BaseRepositoryVm() {
    private val api: PaymentApi by lazy { setRepository(ExamPayModel()) }

    suspend fun payAli(orderId: Long, userId: Long) = withContext(Dispatchers.IO) {
        request {
            val base = api.payAli(orderId, userId)
            DataResult(base.success, base.message, base.entity)
        }
    }

    /**
     * payType is passed through unchecked.
     */
    suspend fun orderPayment(orderId: Long, userId: Long, payType: String) = withContext(Dispatchers.IO) {
        request {
            val base = api.fetchPaymentResult(orderId, userId, payType)
            DataResult(base.success, base.message, base.entity)
        }
    }
}
