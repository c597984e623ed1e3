package exam.data.repository

import com.zallerel.hdf.exam.database.entity.MistakesDeleteEntity
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.hdf.exam.entity.QuestionError
import com.zallerel.hdf.exam.entity.QuestionVersionSync
import com.zallerel.hdf.exam.entity.SyncInfo
import com.zallerel.hdf.exam.event.SyncRecord
import com.zallerel.module_public.arch.DataResult

/**
 * Facade joining local and remote question data. Every call returns a DataResult, so failures
 * arrive as values, not exceptions.
 */
interface QuestionDataApi {
    suspend fun uploadQuestions(questionList: List<Question>, type: Int): DataResult<List<Long>>
    suspend fun removeQuestions(list: List<Long>, type: Int): DataResult<Int>
    suspend fun fetchRemovedMistakes(userId: Long, subjectId: Long): DataResult<List<MistakesDeleteEntity>>
    /**
     * Paged variant; page selects a slice, and sync picks synced or unsynced rows as in the local
     * store.
     */
    suspend fun fetchQuestionErrors(userId: Long, subjectId: Long, sync: Boolean, page: Long): DataResult<List<QuestionError>>
    suspend fun syncQuestion(userId: Long, subjectId: Long, type: Long): DataResult<QuestionVersionSync>
    suspend fun fetchAnswerSheets(userId: Long, subjectId: Long, type: Boolean): DataResult<List<QuestionAnswerSheet>>
    suspend fun fetchRecord(subjectId: Long): DataResult<SyncRecord>
    /**
     * The answer and the card are passed as strings; time is a separate numeric argument.
     */
    suspend fun uploadAnswer(userId: Long, answer: String, card: String, questionId: Long, time: Long): DataResult<String>
    suspend fun uploadSyncRecord(record: SyncRecord): DataResult<Long>

    /**
     * Returns local row ids for the stored collects, in the same way as the local insert methods.
     */
    suspend fun syncCollects(questionCollectList: List<QuestionCollect>, userId: Long, subjectId: Long, sync: Boolean): DataResult<List<Long>>
    suspend fun fetchCount(userId: Long, subjectId: Long): DataResult<Int>
    suspend fun fetchCountByIds(userId: Long, subjectId: Long, list: List<Long>): DataResult<Int>
    suspend fun removeQuestionsByIds(userId: Long, subjectId: Long, list: List<Long>): DataResult<Int>
    /**
     * Here type is a Boolean, passed in the same place as newSet in the remote upload.
     */
    suspend fun uploadQuestionErrorList(userId: Long, subjectId: Long, ids: List<Long>, questionErrorList: List<QuestionError>, type: Boolean): DataResult<String>
    suspend fun uploadCollects(userId: Long, subjectId: Long, ids: List<Long>, questionCollectList: List<QuestionCollect>, type: Boolean): DataResult<String>
    suspend fun uploadAnswerSheetList(answerSheetList: List<QuestionAnswerSheet>): DataResult<String>

    suspend fun syncQuestionErrors(questionErrorList: List<QuestionError>, userId: Long, subjectId: Long, sync: Boolean): DataResult<List<Long>>
    /**
     * Pending deletes are local rows not yet sent; compare fetchDeletedMistakes below.
     */
    suspend fun fetchPendingDeletes(userId: Long, subjectId: Long): DataResult<List<MistakesDeleteEntity>>
    suspend fun fetchDeletedMistakes(userId: Long, subjectId: Long): DataResult<List<MistakesDeleteEntity>>
    suspend fun fetchSyncInfoData(timeRange: Long, userId: Long): DataResult<SyncInfo>
    suspend fun fetchLatestSync(userId: Long, subjectId: Long): DataResult<SyncRecord>
    suspend fun fetchErrorList(userId: Long, subjectId: Long): DataResult<List<QuestionError>>
    suspend fun fetchSheetList(userId: Long, subjectId: Long): DataResult<List<QuestionAnswerSheet>>
    suspend fun fetchCollectList(userId: Long, subjectId: Long): DataResult<List<QuestionCollect>>
    suspend fun fetchCollects(userId: Long, subjectId: Long, sync: Boolean, page: Long): DataResult<List<QuestionCollect>>
}
