/*
 * Calls the mock-exam endpoints and keeps no state between calls. Each method either builds a
 * small map or takes a whole answer sheet, serializes it with Gson into an application/json
 * request body, and returns the ExamMockApi result as it arrives. Listing sheets adds a nested
 * page object only for a positive limit. submitStatus chooses between two create endpoints by its
 * boolean flag.
 */
package app.exam.viewmodel

import com.google.gson.Gson
import com.zallerel.hdf.exam.api.ExamMockApi
import com.zallerel.hdf.exam.entity.MockHeaderDataEntity
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.BaseVmModel
import com.zallerel.module_public.arch.ResultData
import exam.data.repository.MockExamApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ExamMockRemoteModel : BaseVmModel(), MockExamApi {
    /**
     * For example, page 2 with limit 20 adds "page": {"pageNum": 2, "pageSize": 20} to the body. A
     * limit of 0 or less sends only subjectId, userId and type, and page is then ignored.
     */
    override suspend fun fetchMockSheets(
        subjectId: Long,
        userId: Long,
        type: String,
        page: Int,
        limit: Int
    ): ResultData<List<QuestionAnswerSheet>> {
        // Paging is only sent when a positive page size is given.
        val raw = if (limit <= 0) mapOf<String, Any>(
            "subjectId" to subjectId,
            "userId" to userId,
            "type" to type
        ) else mapOf<String, Any>(
            "subjectId" to subjectId,
            "userId" to userId,
            "type" to type,
            "page" to mapOf("pageNum" to page, "pageSize" to limit)
        )
        val mediaType = "application/json".toMediaType()
        return ExamMockApi.network().getMockList(
            Gson().toJson(raw).toRequestBody(mediaType)
        )
    }

    override suspend fun fetchSheetText(id: String): ResultData<String> {
        val raw = mapOf<String, Any>(
            "id" to id
        )
        val mediaType = "application/json".toMediaType()
        return ExamMockApi.network().deleteMockPaper(
            Gson().toJson(raw).toRequestBody(mediaType)
        )
    }

    /**
     * Gson serializes the whole sheet object, so its fields (or their serialized names) become the
     * JSON keys.
     */
    override suspend fun uploadMockSheet(sheet: QuestionAnswerSheet): ResultData<String> {
        val mediaType = "application/json".toMediaType()
        return ExamMockApi.network().commitMockSheet(
            Gson().toJson(sheet).toRequestBody(mediaType)
        )
    }

    /**
     * The body has the same shape as the unpaged sheet-list request: subjectId, userId and type.
     */
    override suspend fun fetchMockHeader(
        subjectId: Long,
        userId: Long,
        type: String
    ): ResultData<MockHeaderDataEntity> {
        val raw = mapOf<String, Any>(
            "subjectId" to subjectId,
            "userId" to userId,
            "type" to type
        )
        val mediaType = "application/json".toMediaType()
        return ExamMockApi.network().getMockHeaderData(
            Gson().toJson(raw).toRequestBody(mediaType)
        )
    }

    /**
     * Both branches send the same JSON body. The flag only decides whether it goes to
     * createSkillMock (true) or createMock (false).
     */
    override suspend fun submitStatus(sheetId: Boolean, createTime: Long, userId: Long): ResultData<String> {
        val raw = mapOf<String, Any>(
            "subjectId" to createTime,
            "userId" to userId
        )
        val mediaType = "application/json".toMediaType()
        return if (sheetId) {
            ExamMockApi.network().createSkillMock(Gson().toJson(raw).toRequestBody(mediaType))
        } else {
            ExamMockApi.network().createMock(Gson().toJson(raw).toRequestBody(mediaType))
        }

    }

    override suspend fun fetchSheetsByName(
        title: String,
        subjectId: Long,
        userId: Long
    ): ResultData<List<QuestionAnswerSheet>> {
        // The three values are sent together in one JSON object.
        val raw = mapOf<String, Any>(
            "id" to title,
            "subjectId" to subjectId,
            "userId" to userId
        )
        val mediaType = "application/json".toMediaType()
        return ExamMockApi.network().getQuestionAnswerSheet(
            Gson().toJson(raw).toRequestBody(mediaType)
        )
    }
}
