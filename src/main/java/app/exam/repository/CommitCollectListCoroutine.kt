/*
 * Uploads question collects through examDao and wraps the reply in a DataResult inside request.
 */
package app.exam.repository
import com.zallerel.hdf.exam.entity.QuestionCollect

import com.zallerel.module_public.arch.DataResult

suspend fun ExamSyncRepository.CommitCollectListCoroutine(
    batchId: Long,
    forceSync: Long,
    indexCode: List<Long>,
    collectCode: List<QuestionCollect>,
    shouldRetry: Boolean
) = request {
    val retData =
        examDao.uploadCollects(batchId, forceSync, indexCode, collectCode, shouldRetry)
    // Success holds only when returnCode equals the string 200, not a number.
    DataResult(retData.returnCode == "200", retData.returnDesc, retData.returnData)
}
