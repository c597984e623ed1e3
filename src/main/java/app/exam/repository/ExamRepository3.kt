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

/**
 * Every call switches to the IO dispatcher and wraps the service call in request.
 */
class ExamRepository3 : BaseRepositoryVm(), CacheMarker {

    /**
     * Reading this property triggers the lazy creation and registration of the remote model.
     */
    val service: MockExamApi
        get() = serviceLazy.value

    // The remote model is created on first use and registered with the base repository.
    private val serviceLazy = lazy { setRepository(ExamMockRemoteModel()) }

    override suspend fun fetchText(key: String): DataResult<String> {
        return withContext(Dispatchers.IO) {
            request {
                service.fetchText(key)
            }
        }
    }

    override suspend fun getMockHeader(userId: Long, examId: Long, examName: String): DataResult<MockHeaderDataEntity> =
        withContext(Dispatchers.IO) {
            request {
                service.getMockHeader(userId, examId, examName)
            }
        }

    override suspend fun getAnswerSheets(userId: Long, examId: Long, examName: String, pageIndex: Int, pageSize: Int): DataResult<ResultData<List<QuestionAnswerSheet>>> {
        return withContext(Dispatchers.IO) {
            request {
                service.getAnswerSheets(userId, examId, examName, pageIndex, pageSize)
            }
        }
    }

    /**
     * The finished flag goes straight to the service with the user and exam ids.
     */
    override suspend fun submitRecord(finished: Boolean, userId: Long, examId: Long): DataResult<String> {
        return withContext(Dispatchers.IO) {
            request {
                service.submitAnswerSheet(finished, userId, examId)
            }
        }
    }

    override suspend fun getAnswerSheetsByKey(examName: String, userId: Long, examId: Long): DataResult<List<QuestionAnswerSheet>> {
        return withContext(Dispatchers.IO) {
            request {
                service.getAnswerSheetsByKey(examName, userId, examId)
            }
        }
    }

    /**
     * Same service name as submitRecord, but this overload sends the whole answer sheet.
     */
    override suspend fun commitAnswerSheet(answerSheet: QuestionAnswerSheet): DataResult<String> {
        return withContext(Dispatchers.IO){
            request {
                service.submitAnswerSheet(answerSheet)
            }
        }
    }
}
