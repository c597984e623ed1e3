package exam.data.repository

import com.zallerel.hdf.exam.database.entity.MistakesDeleteEntity
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.hdf.exam.entity.QuestionError
import com.zallerel.hdf.exam.event.SyncRecord

/**
 * Local store for questions, collects, mistakes, answer sheets, pending deletes and sync records,
 * scoped by user and subject.
 */
interface QuestionLocalDao {

    /**
     * Returns one row id per inserted question, in input order; type is applied to the whole
     * batch.
     */
    suspend fun insertQuestions(questions: List<Question>, type: Int): List<Long>

    suspend fun insertCollects(collects: List<QuestionCollect>): List<Long>

    suspend fun insertQuestionErrors(errors: List<QuestionError>): List<Long>

    suspend fun insertAnswerSheets(sheets: List<QuestionAnswerSheet>): List<Long>

    suspend fun countByIds(subjectId: Long, userId: Long, ids: List<Long>): Int

    /**
     * The unSync flag selects rows by their synced state, so one call never mixes synced and
     * unsynced rows.
     */
    suspend fun loadQuestionErrors(subjectId: Long, userId: Long, unSync: Boolean): List<QuestionError>

    suspend fun loadCollects(subjectId: Long, userId: Long, unSync: Boolean): List<QuestionCollect>

    suspend fun loadAnswerSheets(subjectId: Long, userId: Long, unSync: Boolean): List<QuestionAnswerSheet>?

    suspend fun countPendingDeletes(subjectId: Long, userId: Long): Int

    suspend fun countUnsynced(subjectId: Long, userId: Long): Int

    suspend fun loadDeletedMistakes(subjectId: Long, userId: Long): List<MistakesDeleteEntity>?

    suspend fun countDeleted(subjectId: Long, userId: Long): Int

    suspend fun insertSyncRecord(record: SyncRecord): Long

    suspend fun loadPendingDeletes(subjectId: Long, userId: Long): List<MistakesDeleteEntity>?

    suspend fun deleteQuestions2(ids: List<Long>, type: Int)

    suspend fun removeQuestionsByIds(subjectId: Long, userId: Long, ids: List<Long>): Int

    /**
     * The question-bank record of the subject (syncType 0); null when none is stored.
     */
    suspend fun loadSyncRecord(subjectId: Long): SyncRecord?

    /**
     * The record-sync record of the subject and user (syncType 1); null when none is stored.
     */
    suspend fun loadSyncRecordByType(subjectId: Long, userId: Long): SyncRecord?
}
