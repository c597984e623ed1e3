/*
 * Declares suspending remote calls for mock answer sheets. The calls fetch pages of sheets, look
 * sheets up by title, fetch sheet text or a header, upload a sheet and submit a status. Every
 * method returns ResultData.
 */
package exam.data.repository

import com.zallerel.hdf.exam.entity.MockHeaderDataEntity
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.ResultData

interface MockExamApi {
    /**
     * Paging uses Int page and limit values, while subject and user ids are Long.
     */
    suspend fun fetchMockSheets(subjectId: Long, userId: Long, type: String, page: Int, limit: Int): ResultData<List<QuestionAnswerSheet>>
    suspend fun fetchSheetsByName(title: String, subjectId: Long, userId: Long): ResultData<List<QuestionAnswerSheet>>
    suspend fun submitStatus(sheetId: Boolean, createTime: Long, userId: Long): ResultData<String>
    suspend fun fetchSheetText(id: String): ResultData<String>
    suspend fun uploadMockSheet(sheet: QuestionAnswerSheet): ResultData<String>
    suspend fun fetchMockHeader(subjectId: Long, userId: Long, type: String): ResultData<MockHeaderDataEntity>
}
