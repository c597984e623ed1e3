/*
 * Looks up one question answer sheet by chapter, paper and sheet id inside the repository's
 * request block.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.DataResult

class ChapterUnfinishedSheetCoroutine(
    private val repository: ExamAnswerSheetRepository,
    private val chapterId: Long,
    private val paperId: Long,
    private val sheetId: Long
) {
    suspend operator fun invoke(): DataResult<QuestionAnswerSheet?> = repository.request {
        val sheet = apiOf(repository)
            .findSheetByKey(chapterId, paperId, sheetId)
        // The flag is true and the message empty even when the lookup returns null.
        DataResult(true, "", sheet)
    }
}
