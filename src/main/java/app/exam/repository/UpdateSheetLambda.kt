/*
 * Stores an answer sheet through the index source and returns its insert id.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.DataResult

class UpdateSheetLambda(
    private val repository: ExamAnswerRepository,
    private val sheet: QuestionAnswerSheet
) {
    suspend fun execute() = repository.request {
        val id = repository.indexSource.insertAnswerSheet(sheet)
        // Success is always true here, and the id is the insert result.
        DataResult(true, "", id)
    }
}
