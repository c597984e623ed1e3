/*
 * Fetches the question-menu list from the server and unlocks a single menu entry. The list request
 * sends userId and subjectId as a JSON body serialized by Gson. The unlock call passes its ids as
 * plain arguments. Both methods return the API's ResultData unchanged.
 */
package app.exam.viewmodel

import com.google.gson.Gson
import com.zallerel.hdf.exam.api.ExamDirectoryApi
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.module_public.arch.BaseVmModel
import com.zallerel.module_public.arch.ResultData
import exam.data.repository.QuestionMenuApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ExamMenuRemoteModel : BaseVmModel(), QuestionMenuApi {
    override suspend fun fetchMenuList(
        subjectId: Long,
        userId: Long,
        examType: String
    ): ResultData<List<QuestionMenuResult>> {
        val mediaType = "application/json".toMediaType()
        return ExamDirectoryApi.Network().getExamList(
            Gson().toJson(
                mapOf(
                    "userId" to userId,
                    "subjectId" to subjectId
                )
            ).toRequestBody(mediaType)
        )
    }

    override suspend fun unlockMenuResult(
        subjectId: Long,
        userId: Long,
        catalogId: String
    ): ResultData<Any> {
        // No JSON body is built here: subjectId, userId and catalogId go straight to unLockMenu as
        // separate arguments.
        return ExamDirectoryApi.Network().unLockMenu(subjectId, userId, catalogId)
    }


}
