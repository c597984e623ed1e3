/*
 * Fetches answer sheets for an exam from the remote model and returns them as an always-successful
 * DataResult, ignoring returnCode.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamAnalysisRepository.DailyStateResultCoroutine(examCode: Long, userId: Long, collPaperCode: Long): DataResult<*> {
    val topDataSet = getRemoteModel().fetchSheetsByExam(examCode, userId, collPaperCode)
    return DataResult(true, null, topDataSet.returnData)
}
