package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class CommitRecordSheetListInnerLambda(
    private val parent: CommitRecordSheetCoroutine
) {
    suspend fun execute(): DataResult<String?> {
        val data = parent.repository.examDaoOf().uploadAnswerSheets(parent.records)
        // The records are stored locally after the upload, whatever its result
        parent.repository.syncDaoOf().insertAnswerSheets(parent.records)
        return DataResult(data.returnCode == "200", data.returnDesc, data.returnData)
    }
}
