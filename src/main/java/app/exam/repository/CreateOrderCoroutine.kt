/*
 * Creates an order by mapping id, id1, id2 and key positionally onto examId, userId, goodsId and
 * orderCode, then runs CreateOrderAction inside repository.request.
 */
package app.exam.repository

suspend fun ExamOrderRepository.createOrderData(id: Long, id1: Long, id2: Long, key: String) = CreateOrderCoroutine(this, id, id1, id2, key).invoke()

class CreateOrderCoroutine(val repository: ExamOrderRepository, val examId: Long, val userId: Long, val goodsId: Long, val orderCode: String) {
    suspend fun invoke() = repository.request { CreateOrderAction(this).invoke() }
}
