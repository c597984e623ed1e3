/*
 * Looks up the answer sheet for an exam and chapter and turns a missing sheet into a failed
 * result.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.DataResult

class LastAnswerChapterFetch(
    private val repository: ExamAnswerSheetRepository,
    private val examId: Long,
    private val chapterId: Long
) {
    suspend fun invoke(): DataResult<QuestionAnswerSheet> {
        val sheet = repository.api.findSheetBySeq(examId, chapterId)
        // A null sheet gives success false with a message saying the previous record was not
        // found.
        return if (sheet != null) DataResult(true, null, sheet) else DataResult(false, "没查到上次记录")
    }
}
