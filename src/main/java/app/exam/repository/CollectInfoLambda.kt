/*
 * Looks up the collect entry for the request's question type and sheet id from the index source.
 * The result always reports success, even when the entry is null.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.module_public.arch.DataResult

class CollectInfoLambda(val request: CollectInfoContinuation) {
    suspend operator fun invoke(): DataResult<QuestionCollect?> {
        val findCollect = request.repository.indexSource.findCollect(request.questionType, request.sheetId)
        return DataResult(true,"",findCollect)
    }
}
