/*
 * Stores and queries a user's wrong-answer records in t_question_error, filtered by subject, user,
 * question or chapter. Plain inserts either skip or replace clashing rows. updateErrorList reads
 * an existing record through getErrorInfo, adds the new rightNum to it and writes it back through
 * updateError. Rows whose uuid is null or empty count as unsynced.
 */
package com.zallerel.hdf.exam.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.zallerel.hdf.exam.database.entity.QuestionErrorEntity

@Dao
abstract class QuestionErrorDao {

    /**
     * Rows that clash on a key are skipped, and Room returns -1 for that entry instead of a row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun saveErrorList(questionErrorEntityList: List<QuestionErrorEntity>): List<Long>

    // Merges each entry into an existing record (adding rightNum and marking it unsynced) before updating
    fun updateErrorList(questionErrorEntity: List<QuestionErrorEntity>): List<Long> {
        val result = mutableListOf<Long>()
        questionErrorEntity.forEach {
            val old = getErrorInfo(it.subjectId, it.userId, it.questionId)
            val newInfo = if (null != old) {
                // Counts accumulate: a stored rightNum of 2 plus an incoming 1 gives 3.
                old.rightNum += it.rightNum
                // An empty uuid makes getErrorListUnSync return the merged row, so it is sent
                // again.
                old.uuid = ""
                old.timestamp = System.currentTimeMillis()
                old
            } else {
                it
            }
            // Result entries hold the number of rows updateError changed, not row ids.
            val eid = updateError(newInfo)
            result.add(eid.toLong())
        }

        return result
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveErrorListReplace(questionErrorEntityList: List<QuestionErrorEntity>): List<Long>

    /**
     * Matches the question for this user in every subject.
     */
    @Query("DELETE FROM t_question_error WHERE question_id_error=:questionId AND userId=:userId")
    abstract fun removeError(questionId: Long, userId: Long)

    @Query("DELETE FROM t_question_error WHERE subjectId=:subjectId AND userId=:userId")
    abstract fun cleanError(subjectId: Long, userId: Long): Int

    /**
     * Runs the same statement as cleanError.
     */
    @Query("DELETE FROM t_question_error WHERE subjectId=:subjectId AND userId=:userId")
    abstract fun deleteError(subjectId: Long, userId: Long): Int

    /**
     * Only rows whose rightNum equals num exactly are deleted.
     */
    @Query("DELETE FROM t_question_error WHERE subjectId=:subjectId AND userId=:userId AND rightNum=:num")
    abstract fun cleanErrorByRule(subjectId: Long, userId: Long,num: Int): Int

    /**
     * An empty questionIds list deletes nothing.
     */
    @Query("DELETE FROM t_question_error WHERE subjectId=:subjectId AND userId=:userId AND question_id_error IN (:questionIds)")
    abstract fun deleteErrorById(subjectId: Long, userId: Long, questionIds: List<Long>): Int

    @Delete
    abstract fun removeError(questionErrorEntity: QuestionErrorEntity)

    @Query("SELECT * FROM t_question_error WHERE subjectId=:subjectId and userId=:userId")
    abstract fun getErrorList(subjectId: Long, userId: Long): List<QuestionErrorEntity>

    @Query("SELECT * FROM t_question_error WHERE subjectId=:subjectId and userId=:userId AND rightNum=:rightNum")
    abstract fun getErrorList(subjectId: Long, userId: Long, rightNum: Int): List<QuestionErrorEntity>

    /**
     * menuId is compared with the chapterId column.
     */
    @Query("SELECT * FROM t_question_error WHERE subjectId=:subjectId and userId=:userId AND chapterId=:menuId")
    abstract fun getErrorListByMenuId(subjectId: Long, userId: Long, menuId: Long): List<QuestionErrorEntity>?

    @Query("SELECT * FROM t_question_error WHERE subjectId=:subjectId and userId=:userId AND (uuid IS NULL OR uuid='')")
    abstract fun getErrorListUnSync(subjectId: Long, userId: Long): List<QuestionErrorEntity>

    @Query("SELECT COUNT(*) FROM t_question_error WHERE chapterId=:chapterId AND userId=:userId")
    abstract fun getErrorNumForChapter(chapterId: Long, userId: Long): Int


    /**
     * A null result tells updateErrorList that the entry is new.
     */
    @Query("SELECT * FROM t_question_error WHERE subjectId=:subjectId AND userId=:userId AND question_id_error=:questionId")
    abstract fun getErrorInfo(subjectId: Long, userId: Long, questionId: Long):QuestionErrorEntity?


    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateError(questionErrorEntity: QuestionErrorEntity):Int

}
