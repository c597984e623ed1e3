package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class CreateOrderAction(private val params: CreateOrderCoroutine) {
    suspend operator fun invoke(): DataResult<Any?> {
        // Resolving remoteModelLazy.value creates the remote model on first use. Order creation
        // sends orderCode as createOrderCode.
        val data = params.repository.remoteModelLazy.value.createOrder(
            examId = params.examId,
            userId = params.userId,
            goodsId = params.goodsId,
            createOrderCode = params.orderCode
        )
        // The success flag, message and entity are copied as is from the response, and the entity
        // may be null.
        return DataResult(data.success, data.message, data.entity)
    }
}
