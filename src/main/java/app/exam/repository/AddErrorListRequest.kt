/*
 * Saves the given question errors through indexSource and returns the list of Longs from the
 * insert, always flagged true.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionError
import com.zallerel.module_public.arch.DataResult

suspend fun ExamAnswerRepository.addErrorListRequest(errorList: List<QuestionError>): DataResult<List<Long>> {
    val list = indexSource.insertErrors(errorList)
    return DataResult(true, "", list)
}
