/*
 * Reads an exam chapter's answer sheets through the exam DAO and maps the response directly to a
 * DataResult.
 */
package app.exam.repository
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet

import com.zallerel.module_public.arch.DataResult

class UnfinishedChapterRequest(
    private val repository: ExamSyncRepository,
    private val examId: Long,
    private val chapterId: Long
) {
    suspend fun invoke(): DataResult<List<QuestionAnswerSheet>> {
        val response = repository.examDao.fetchAnswerSheets(examId, chapterId)
        // Success needs returnCode "200"; returnDesc and returnData pass through unchanged.
        return DataResult(response.returnCode == "200", response.returnDesc, response.returnData)
    }
}
