package exam.data.repository

import com.zallerel.hdf.exam.entity.MockHeaderDataEntity
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.ResultData

/**
 * Remote mock-exam sheets, status and header data.
 */
interface MockExamApi {
    /**
     * Paged with Int page and pageSize, unlike the Long paging used elsewhere.
     */
    suspend fun fetchMockSheets(userId: Long, subjectId: Long, type: String, page: Int, pageSize: Int): ResultData<List<QuestionAnswerSheet>>
    suspend fun fetchSheetsByName(name: String, userId: Long, subjectId: Long): ResultData<List<QuestionAnswerSheet>>
    /**
     * Status is sent with the sheet's create time and id.
     */
    suspend fun submitStatus(status: Boolean, createTime: Long, id: Long): ResultData<String>
    suspend fun fetchSheetText(text: String): ResultData<String>
    suspend fun uploadMockSheet(sheet: QuestionAnswerSheet): ResultData<String>
    /**
     * Header data for one user, subject and type.
     */
    suspend fun fetchMockHeader(userId: Long, subjectId: Long, type: String): ResultData<MockHeaderDataEntity>
}
