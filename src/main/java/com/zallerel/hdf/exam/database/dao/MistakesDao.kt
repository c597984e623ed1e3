/*
 * Keeps rows of t_question_mistakes for a subject, user and question, split into two groups by the
 * fromType column. The Collect methods read and delete rows with fromType 'C', and the Error
 * methods do the same for rows with 'W'. The move-out methods remove one question or a batch from
 * a single group.
 */
package com.zallerel.hdf.exam.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zallerel.hdf.exam.database.entity.MistakesDeleteEntity

/**
 * 收藏和错题
 */
@Dao
abstract class MistakesDao {

    /**
     * With IGNORE, a row that conflicts with an existing one is not inserted, and its slot in the
     * result holds -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun addMistakes(mistakesDeleteEntity: MistakesDeleteEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun addMistakes(mistakesDeleteEntity: List<MistakesDeleteEntity>): List<Long>

    @Query("SELECT * FROM t_question_mistakes WHERE subjectId=:subjectId AND userId=:userId AND fromType='C'")
    abstract fun getCollectDeleteList(subjectId: Long, userId: Long): List<MistakesDeleteEntity>?

    @Query("SELECT * FROM t_question_mistakes WHERE subjectId=:subjectId AND userId=:userId AND fromType='W'")
    abstract fun getErrorDeleteList(subjectId: Long, userId: Long): List<MistakesDeleteEntity>?

    @Query("DELETE FROM t_question_mistakes WHERE subjectId=:subjectId AND userId=:userId AND questionId=:questionId AND fromType='C'")
    abstract fun moveOutCollect(subjectId: Long, userId: Long, questionId: Long): Int

    @Query("DELETE FROM t_question_mistakes WHERE subjectId=:subjectId AND userId=:userId AND questionId=:questionId AND fromType='W'")
    abstract fun moveOutError(subjectId: Long, userId: Long, questionId: Long): Int

    @Query("DELETE FROM t_question_mistakes WHERE subjectId=:subjectId AND userId=:userId AND questionId IN (:questionIds) AND fromType='W'")
    abstract fun moveOutError(subjectId: Long, userId: Long, questionIds: List<Long>): Int

    /**
     * No fromType filter, so both 'C' and 'W' rows for the subject and user are deleted; returns
     * the number removed.
     */
    @Query("DELETE FROM t_question_mistakes WHERE subjectId=:subjectId AND userId=:userId")
    abstract fun cleanAll(subjectId: Long,userId: Long):Int
}
