/*
 * Requests an Ali payment for the user and pay id, copying success, message and entity into
 * DataResult.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamOrderRepository.payAliCoroutine(userId: Long, payId: Long): DataResult<String> {
    return request {
        remoteModel.payAli(userId, payId).let {
            DataResult<String>(it.success, it.message, it.entity)
        }
    }
}
