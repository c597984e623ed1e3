/*
 * Fetches question collects for a sync time and randName from the exam DAO and converts the reply
 * into a DataResult.
 */
package app.exam.repository
import com.zallerel.hdf.exam.entity.QuestionCollect

import com.zallerel.module_public.arch.DataResult

suspend fun ExamSyncRepository.CollectListRequest(
    syncTime: Long,
    randName: Long
): DataResult<List<QuestionCollect>> {
    // The description and data are copied whatever the code, so a failed reply still carries any
    // data that came back.
    examDaoOf().fetchCollects(syncTime, randName).let {
        // return code "200" marks a successful response
        return DataResult(it.returnCode == "200", it.returnDesc, it.returnData)
    }
}
