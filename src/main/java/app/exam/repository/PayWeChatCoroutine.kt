/*
 * Requests a WeChat payment for the user and order, copying success, message and the string map
 * entity into DataResult.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamOrderRepository.payWeChatCoroutine(userId:Long, orderId:Long): DataResult<Map<String, String>> {
    return request {
        remoteModel.payWeChat(userId, orderId).let {
            DataResult<Map<String, String>>(it.success, it.message, it.entity)
        }
    }
}
