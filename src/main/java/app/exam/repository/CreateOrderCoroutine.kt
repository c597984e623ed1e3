package app.exam.repository

/**
 * Order creation runs inside request, delegated to CreateOrderAction bound to this repository.
 */
suspend fun ExamPayRepository.createOrderData(id: Long, id1: Long, id2: Long, key: String) = request { CreateOrderAction(this@createOrderData, id, id1, id2, key)() }
