/*
 * Fetches the menu pay list for a stage and marks success only when returnCode equals "200".
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamOrderRepository.chapterPayModeCoroutine(stageId: String) = request {
        val res = remoteModel.fetchMenuPayList(stageId)
        DataResult(res.returnCode == "200", res.returnDesc, res.returnData)
    }
