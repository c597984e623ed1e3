package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamIndexRepository.DailyQuestionRequestCoroutine(
    forceSync: Long, userId: Long
) = request {
    val topDataSet =
        remoteModel.fetchDailyQuestions(forceSync, userId)


    // Success is always true here, whatever the server reply held; only its data is passed on.
    DataResult(true, null, topDataSet.returnData)
}
