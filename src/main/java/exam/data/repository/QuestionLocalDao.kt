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
     * Returns one row id per inserted question, in input order; the extra collect flag is applied
     * to the whole batch.
     */
    suspend fun insertQuestions(list: List<Question>, collect: Int): List<Long>

    suspend fun insertCollects(list: List<QuestionCollect>): List<Long>

    suspend fun insertQuestionErrors(list: List<QuestionError>): List<Long>

    suspend fun insertAnswerSheets(list: List<QuestionAnswerSheet>): List<Long>

    /**
     * Counts only the given ids for this user and subject; an empty list gives zero.
     */
    suspend fun countByIds(userId: Long, subjectId: Long, list: List<Long>): Int

    /**
     * The sync flag selects rows by their synced state, so one call never mixes synced and
     * unsynced rows.
     */
    suspend fun loadQuestionErrors(userId: Long, subjectId: Long, sync: Boolean): List<QuestionError>

    suspend fun loadCollects(userId: Long, subjectId: Long, sync: Boolean): List<QuestionCollect>

    suspend fun loadAnswerSheets(userId: Long, subjectId: Long, sync: Boolean): List<QuestionAnswerSheet>

    suspend fun countPendingDeletes(userId: Long, subjectId: Long): Int

    suspend fun countUnsynced(userId: Long, subjectId: Long): Int

    suspend fun loadDeletedMistakes(userId: Long, subjectId: Long): List<MistakesDeleteEntity>

    suspend fun countDeleted(userId: Long, subjectId: Long): Int

    suspend fun insertSyncRecord(record: SyncRecord): Long

    suspend fun loadPendingDeletes(userId: Long, subjectId: Long): List<MistakesDeleteEntity>

    suspend fun deleteQuestions(list: List<Long>, type: Int)

    suspend fun removeQuestionsByIds(userId: Long, subjectId: Long, list: List<Long>): Int

    /**
     * Non-null return type, so callers cannot test for a missing record through null.
     */
    suspend fun loadSyncRecord(userId: Long, subjectId: Long): SyncRecord

    suspend fun loadSyncRecordById(id: Long): SyncRecord
}
