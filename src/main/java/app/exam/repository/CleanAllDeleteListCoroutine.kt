/*
 * Runs CleanAllDeleteListInnerScope with this repository, collectId and indexCode inside request.
 */
package app.exam.repository

suspend fun ExamSyncRepository.CleanAllDeleteListCoroutine(collectId: Long, indexCode: Long) =
    request { CleanAllDeleteListInnerScope(this, collectId, indexCode).invokeSuspend() }
