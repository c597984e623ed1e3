/*
 * Places an order by passing the exam, user, goods and order code from a CreateOrderCoroutine to
 * the remote model and rewrapping its success, message and entity as a DataResult.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.CreateOrderResult
import com.zallerel.module_public.arch.DataResult

class CreateOrderAction(private val params: CreateOrderCoroutine) {
    suspend operator fun invoke(): DataResult<CreateOrderResult?> {
        val data = params.repository.remoteModel.createOrder(
            chapterId = params.examId,
            userId = params.userId,
            courseId = params.goodsId,
            payModel = params.orderCode
        )
        return DataResult(data.success, data.message, data.entity)
    }
}
