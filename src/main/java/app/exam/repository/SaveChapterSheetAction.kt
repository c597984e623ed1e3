/*
 * Inserts an answer sheet through the repository's api and returns the resulting id, always marked
 * successful with an empty message.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.DataResult

class SaveChapterSheetAction(private val repository: ExamAnswerSheetRepository, private val sheet: QuestionAnswerSheet) {
    suspend operator fun invoke(): DataResult<Long> {
        val sheetId = repository.api.insertSheet(sheet)
        return DataResult<Long>(true, "", sheetId)
    }
}
