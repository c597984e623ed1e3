/*
 * Runs countByName on the index source for the sheet id inside repository.request; the result is
 * marked successful whatever count comes back.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult
import kotlinx.coroutines.CoroutineScope

class DeleteSheetAction(private val repository: ExamAnswerRepository, private val sheetId: String) :
    suspend (CoroutineScope) -> DataResult<*> {
    override suspend fun invoke(scope: CoroutineScope): DataResult<*> =
        repository.request { repository.indexSource.countByName(sheetId).run { DataResult(true, "", this) } }
}
