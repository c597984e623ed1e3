/*
 * Fetches daily questions from the remote model inside request; the result is always marked
 * successful, whatever returnCode says.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamAnalysisRepository.DailyQuestionRequestCoroutine(
    forceSync: Long, userId: Long
) = request {
    val topDataSet =
        getRemoteModel().fetchDailyQuestions(forceSync, userId)


    DataResult(true, null, topDataSet.returnData)
}
