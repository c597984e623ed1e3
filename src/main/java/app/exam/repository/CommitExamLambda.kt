/*
 * Submits a paper's answers and submit time through the exam API and returns the reply as a
 * DataResult.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult
import java.util.List

class CommitExamLambda(
    private val repository: ExamPaperRepository,
    private val paperId: Long,
    private val submitTime: Long,
    private val answers: List<SheetAnswer>
) {
    suspend fun execute() = repository.request {
        val base = repository.getExamApi().commitExam(CommitExamReq(paperId, submitTime, answers))
        // Success comes straight from the reply's success flag, with no return-code comparison.
        DataResult(base.success, base.message, base.entity)
    }
}
