/*
 * Inserts a sheet's start time through the parent's index source and wraps the returned id in a
 * DataResult.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class UpdateSheetStartTimeInnerLambda(
    private val parent: UpdateSheetStartTimeCoroutine
) {
    suspend fun execute(): DataResult<Long> {
        val id = parent.t.indexSource
            .insertRecord(parent.sheetId, parent.startTime)
        // Success is set whenever insertRecord returns.
        return DataResult(true, "", id)
    }
}
