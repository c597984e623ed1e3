package exam.data.repository

import com.zallerel.hdf.exam.database.entity.MistakesDeleteEntity
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.hdf.exam.entity.QuestionError
import com.zallerel.hdf.exam.entity.QuestionVersionSync
import com.zallerel.hdf.exam.entity.SyncInfo
import com.zallerel.module_public.arch.ResultData

/**
 * Remote endpoints for sync; every call returns the service envelope rather than a bare value.
 */
interface QuestionSyncApi {
    suspend fun fetchQuestionErrors(userId: Long, subjectId: Long): ResultData<List<QuestionError>>
    /**
     * Sends the id list and the error rows together; newSet tells the service whether this is a
     * new set.
     */
    suspend fun uploadQuestionErrors(userId: Long, subjectId: Long, ids: List<Long>, errors: List<QuestionError>, newSet: Boolean): ResultData<String>
    suspend fun uploadAnswer(userId: Long, collectId: String, type: String, answer: Long): ResultData<String>
    suspend fun uploadAnswerSheets(list: List<QuestionAnswerSheet>): ResultData<String>
    suspend fun uploadCollects(userId: Long, subjectId: Long, ids: List<Long>, collects: List<QuestionCollect>, newSet: Boolean): ResultData<String>
    /**
     * Keyed by paperId, unlike the subjectId used by the other fetches.
     */
    suspend fun fetchDeletedMistakes(userId: Long, paperId: Long): ResultData<List<MistakesDeleteEntity>>
    /**
     * Note the argument order: the time range comes before the user id.
     */
    suspend fun fetchSyncInfo(timeRange: Long, userId: Long): ResultData<SyncInfo>
    suspend fun fetchAnswerSheets(userId: Long, subjectId: Long): ResultData<List<QuestionAnswerSheet>>
    suspend fun syncQuestion(userId: Long, subjectId: Long, type: Long): ResultData<QuestionVersionSync>
    suspend fun fetchCollects(userId: Long, subjectId: Long): ResultData<List<QuestionCollect>>
}
