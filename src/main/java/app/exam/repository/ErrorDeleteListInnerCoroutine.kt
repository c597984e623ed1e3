/*
 * Reads pending deletes directly, without request, and always reports success, passing the raw
 * result through as data.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamSyncRepository.getErrorDeleteList(curRoomId: Long, chapterId: Long) = run {
        val res = this@getErrorDeleteList.syncDaoOf().loadPendingDeletes(curRoomId, chapterId)
        DataResult(true, "", res)
    }
