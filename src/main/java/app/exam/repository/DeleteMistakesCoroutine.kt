/*
 * Loads deleted mistakes through request; success is always true, and a null result picks the
 * other message and yields null data.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamSyncRepository.getDeleteMistakesList(stageId: Long, classifyId: Long) = request {
        val res = this@getDeleteMistakesList.examDaoOf().fetchDeletedMistakes(stageId, classifyId)
        DataResult(true, if (res == null) "没有记录" else "成功", res?.returnData)
    }
