/*
 * Reads chapter counts from a lazily created ExamCountDao on the IO dispatcher. Each result always
 * reports success with no message, and no request wrapper is used, so a thrown error reaches the
 * caller.
 */
package com.zallerel.hdf.exam.model.repository

import exam.data.repository.ExamCountDao
import exam.data.repository.ReportMarker
import app.exam.viewmodel.CollectRepository
import com.zallerel.module_public.arch.BaseRepositoryVm
import com.zallerel.module_public.arch.DataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamCollectRepository : BaseRepositoryVm(), ReportMarker {
    val api: ExamCountDao by lazy { setRepository(CollectRepository()) }
    //章节名称
    suspend fun getChapterTitle(subjectId:Long,chapterId:Long):DataResult<String> = withContext(Dispatchers.IO) {
        // The returned text is the countLocal number as a string, so a count of 5 gives "5".
        val title = api.countLocal(subjectId, chapterId).toString()
        DataResult(true, null, title)
    }
    //题目收藏数量
    suspend fun getCollectNumForChapter(subjectId: Long,chapterId: Long):DataResult<Int> = withContext(Dispatchers.IO) {
        val num = api.countPending(subjectId,chapterId)
        DataResult(true, null, num)
    }
}
