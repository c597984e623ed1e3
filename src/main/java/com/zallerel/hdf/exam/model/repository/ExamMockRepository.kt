/*
 * Loads mock exam lists and question sheets from a lazily created MockExamApi on the IO
 * dispatcher. Each call runs inside request and maps the response's returnCode, returnDesc and
 * returnData onto a DataResult's success flag, message and data.
 */
package com.zallerel.hdf.exam.model.repository

import app.exam.viewmodel.ExamMockRemoteModel
import exam.data.repository.MockExamApi
import com.zallerel.module_public.arch.BaseRepositoryVm
import com.zallerel.module_public.arch.DataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamMockRepository : BaseRepositoryVm() {
    val api: MockExamApi by lazy { setRepository(ExamMockRemoteModel()) }

    /**
     * The paging values and keyword go to the API unchanged, and no range check is made here.
     */
    suspend fun getMockList(subjectId: Long, chapterId: Long, keyword: String, pageIndex: Int, pageSize: Int) = withContext(Dispatchers.IO) {
        request {
            val data = api.fetchMockSheets(subjectId, chapterId, keyword, pageIndex, pageSize)
            DataResult(data.returnCode == "200", data.returnDesc, data.returnData)
        }
    }

    suspend fun getQuestionSheet(paperId: String, examId: Long, userId: Long) = withContext(Dispatchers.IO) {
        request {
            val data = api.fetchSheetsByName(paperId, examId, userId)
            // a return code of "200" marks success
            DataResult(data.returnCode == "200", data.returnDesc, data.returnData)
        }
    }
}
