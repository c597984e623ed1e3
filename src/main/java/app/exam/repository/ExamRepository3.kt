/*
 * Wraps the mock-exam remote API in suspend calls that each switch to Dispatchers.IO, run inside
 * the base class's request helper and turn the response into a DataResult. The flag is true only
 * when returnCode equals "200", and returnDesc becomes the message. The API object comes from a
 * lazy that builds an ExamMockRemoteModel and uses the result of setRepository. That lazy runs on
 * the first read of service, so callers need no setup step. The methods share no other state and
 * may be called in any order.
 */
package app.exam.repository

import app.exam.viewmodel.ExamMockRemoteModel
import com.zallerel.hdf.exam.entity.MockHeaderDataEntity
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.BaseRepositoryVm
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.arch.ResultData
import exam.data.repository.CacheMarker
import exam.data.repository.MockExamApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamRepository3 : BaseRepositoryVm(), CacheMarker {

    /**
     * Has no backing field, so every read goes through serviceLazy and the same instance is
     * returned after the first.
     */
    val service: MockExamApi
        get() = serviceLazy.value

    // The remote model is created on first use and registered with the base repository.
    private val serviceLazy = lazy { setRepository(ExamMockRemoteModel()) }

    suspend fun fetchText(key: String): DataResult<String> {
        return withContext(Dispatchers.IO) {
            request {
                // The key is passed through unchanged, and returnData becomes the text.
                service.fetchSheetText(key).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) }
            }
        }
    }

    suspend fun getMockHeader(userId: Long, examId: Long, examName: String): DataResult<MockHeaderDataEntity> =
        withContext(Dispatchers.IO) {
            request {
                service.fetchMockHeader(userId, examId, examName).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) }
            }
        }

    suspend fun getAnswerSheets(userId: Long, examId: Long, examName: String, pageIndex: Int, pageSize: Int): DataResult<ResultData<List<QuestionAnswerSheet>>> {
        return withContext(Dispatchers.IO) {
            request {
                // The whole response, not only its returnData, is kept as the data, so callers
                // receive the full ResultData wrapper.
                service.fetchMockSheets(userId, examId, examName, pageIndex, pageSize).let { DataResult(it.returnCode == "200", it.returnDesc, it) }
            }
        }
    }

    suspend fun submitRecord(finished: Boolean, userId: Long, examId: Long): DataResult<String> {
        return withContext(Dispatchers.IO) {
            request {
                // Only the finished flag and the ids are sent, and returnData comes back as the
                // string.
                service.submitStatus(finished, userId, examId).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) }
            }
        }
    }

    suspend fun getAnswerSheetsByKey(examName: String, userId: Long, examId: Long): DataResult<List<QuestionAnswerSheet>> {
        return withContext(Dispatchers.IO) {
            request {
                service.fetchSheetsByName(examName, userId, examId).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) }
            }
        }
    }

    /**
     * Sends the whole answer sheet, where submitRecord sends only the paper type.
     */
    suspend fun commitAnswerSheet(answerSheet: QuestionAnswerSheet): DataResult<String> {
        return withContext(Dispatchers.IO){
            request {
                service.uploadMockSheet(answerSheet).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) }
            }
        }
    }
}
