/*
 * Sends question ids and an Int subject id to deleteQuestions2 on the sync DAO.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class DeleteQuestionCoroutine(
    private val repository: ExamSyncRepository,
    private val questionIds: List<Long>,
    private val subjectId: Int
) {
    suspend operator fun invoke(): DataResult<Int> = repository.request {
        ExamSyncRepository.syncDaoOf(repository)
            .deleteQuestions2(questionIds, subjectId)
        // The result is always success with value 1, whatever deleteQuestions2 returns.
        return@request DataResult(true,"修改成功", 1)
    }
}
