package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamPayRepository.fetchMenuPayData(stageId: String) = request {
        val res = accessRemoteModel().fetchMenuPayList(stageId)
        // Success means returnCode equals "200"; the returned data is passed on as is.
        DataResult(res.returnCode == "200", res.returnDesc, res.returnData)
    }
