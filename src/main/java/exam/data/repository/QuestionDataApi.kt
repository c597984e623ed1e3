/*
 * Declares suspending data-layer calls that move questions, error rows, collects, answer sheets,
 * delete records and sync records between local storage and the remote service. Every method
 * returns DataResult, and many payloads inside it are nullable. Upload calls pair an id list with
 * an entity list and an isClear flag, the same shape as QuestionSyncApi's upload calls.
 */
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

interface QuestionDataApi {
    /**
     * The List<Long> inside DataResult is nullable, so a success can still carry no ids.
     */
    suspend fun uploadQuestions(list: List<Question>, paperId: Int): DataResult<List<Long>?>
    suspend fun removeQuestions(questionIds: List<Long>, type: Int): DataResult<Int>
    /**
     * Has the same parameters and return type as fetchDeletedMistakes.
     */
    suspend fun fetchRemovedMistakes(subId: Long, userId: Long): DataResult<List<MistakesDeleteEntity>?>
    /**
     * The merged error list; chapterNo is accepted but not used.
     */
    suspend fun fetchQuestionErrors(subId: Long, userId: Long, isError: Boolean, chapterNo: Long): DataResult<List<QuestionError>>
    suspend fun syncQuestion(module: Long, start: Long, end: Long): DataResult<QuestionVersionSync?>
    /**
     * ChapterNo is a Boolean here but a Long in fetchCollects.
     */
    suspend fun fetchAnswerSheets(flag: Long, userId: Long, chapterNo: Boolean): DataResult<List<QuestionAnswerSheet>?>
    suspend fun fetchSyncRecord(userId: Long): DataResult<SyncRecord?>
    /**
     * Refreshes the device that synced last.
     */
    suspend fun uploadAnswer(userId: Long, courseId: String, serialId: String, createAt: Long, finishAt: Long): DataResult<String?>
    /**
     * Returns one Long for the uploaded record.
     */
    suspend fun uploadSyncRecord(record: SyncRecord): DataResult<Long>

    /**
     * Takes the same parameter shape as syncQuestionErrors, with the entity list first and the
     * isMistake flag last.
     */
    suspend fun syncCollects(list: List<QuestionCollect>, subId: Long, userId: Long, isMistake: Boolean): DataResult<List<Long>>
    suspend fun fetchCount(subId: Long, userId: Long): DataResult<Int>
    /**
     * Has the same signature as countRemoteByIds; both count rows matching an id list for one
     * subject and user.
     */
    suspend fun fetchCountByIds(subId: Long, userId: Long, list: List<Long>): DataResult<Int>
    suspend fun countRemoteByIds(subId: Long, userId: Long, list: List<Long>): DataResult<Int>
    /**
     * The id list and errorList travel together, and isClear is passed as the final flag.
     */
    suspend fun uploadQuestionErrorList(flag: Long, subId: Long, list: List<Long>, errorList: List<QuestionError>, isClear: Boolean): DataResult<String?>
    /**
     * Takes the same shape as uploadQuestionErrorList, but the entity list holds collects.
     */
    suspend fun uploadCollects(subId: Long, id: Long, list: List<Long>, questionCollectList: List<QuestionCollect>, isClear: Boolean): DataResult<String?>
    /**
     * Sends all sheets in one call.
     */
    suspend fun uploadAnswerSheetList(questionAnswerSheets: List<QuestionAnswerSheet>): DataResult<String?>

    suspend fun syncQuestionErrors(list: List<QuestionError>, subjectId: Long, userId: Long, isMistake: Boolean): DataResult<List<Long>>
    /**
     * Pending deletes are the server's delete records; compare fetchDeletedMistakes below.
     */
    suspend fun fetchPendingDeletes(subject: Long, uid: Long): DataResult<List<MistakesDeleteEntity>?>
    suspend fun fetchDeletedMistakes(subId: Long, userId: Long): DataResult<List<MistakesDeleteEntity>?>
    suspend fun fetchSyncInfoData(subject: Long, uid: Long): DataResult<SyncInfo>
    /**
     * A null SyncRecord inside a success means no sync record was returned.
     */
    suspend fun fetchLatestSync(subId: Long, userId: Long): DataResult<SyncRecord?>
    suspend fun fetchErrorList(subId: Long, userId: Long): DataResult<List<QuestionError>>
    suspend fun fetchSheetList(userId: Long, paperId: Long): DataResult<List<QuestionAnswerSheet>>
    suspend fun fetchCollectList(subId: Long, userId: Long): DataResult<List<QuestionCollect>?>
    /**
     * Takes a Boolean flag and a Long chapterNo, the same shape as fetchQuestionErrors.
     */
    suspend fun fetchCollects(subId: Long, userId: Long, isCollect: Boolean, chapterNo: Long): DataResult<List<QuestionCollect>>
}
