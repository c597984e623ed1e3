/*
 * Stores each user's question rows in t_question_collect, with subjectId and chapterId used to
 * count and list them. A single save keeps an existing conflicting row, but a list save overwrites
 * it, so a batch can refresh rows that a single save would leave as they were. Rows with no uuid
 * can be listed on their own. Rows can be removed by entity, by question and user, or by subject
 * with an optional list of question ids.
 */
package com.zallerel.hdf.exam.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zallerel.hdf.exam.database.entity.QuestionCollectEntity

@Dao
abstract class QuestionCollectDao {

    /**
     * Returns -1 when a conflicting row already exists; that row is left unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun saveCollect(questionCollectEntity: QuestionCollectEntity): Long

    /**
     * REPLACE deletes any conflicting row and then inserts the new one, so every field takes the
     * incoming value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveCollectList(questionCollectEntityList: List<QuestionCollectEntity>): List<Long>

    /**
     * The lookup ignores subjectId and returns null when the user has no row for the question.
     */
    @Query("SELECT * FROM t_question_collect WHERE userId=:userId AND question_id=:questionId")
    abstract fun getCollect(userId: Long, questionId: Long): QuestionCollectEntity?

    @Query("SELECT COUNT(*) FROM t_question_collect WHERE chapterId=:chapterId AND userId=:userId")
    abstract fun getCollectNumForChapter(chapterId: Long, userId: Long): Int

    @Query("SELECT COUNT(*) FROM t_question_collect WHERE subjectId=:subjectId AND userId=:userId ")
    abstract fun getCollectNum(subjectId: Long,userId: Long): Int

    /**
     * Room matches on the entity's primary key and returns how many rows were deleted, 0 if none
     * matched.
     */
    @Delete
    abstract fun removeCollect(questionCollectEntity: QuestionCollectEntity): Int

    /**
     * Ignores subjectId, so this user's row for the question is removed under every subject.
     */
    @Query("DELETE FROM t_question_collect WHERE question_id=:questionId AND userId=:userId")
    abstract fun removeCollect(questionId: Long, userId: Long)

    @Query("SELECT * FROM t_question_collect WHERE subjectId=:subjectId and userId=:userId")
    abstract fun getCollectList(subjectId: Long,userId: Long): List<QuestionCollectEntity>

    @Query("SELECT * FROM t_question_collect WHERE subjectId=:subjectId and userId=:userId AND chapterId=:menuId")
    abstract fun getCollectListByMenuId(subjectId: Long, userId: Long, menuId: Long): List<QuestionCollectEntity>?

    // 未同步（uuid为空）的收藏
    @Query("SELECT * FROM t_question_collect WHERE subjectId=:subjectId and userId=:userId AND (uuid is null or uuid='')")
    abstract fun getCollectListUnSync(subjectId: Long, userId: Long): List<QuestionCollectEntity>

    @Query("DELETE FROM t_question_collect WHERE subjectId=:subjectId AND userId=:userId")
    abstract fun deleteCollect(subjectId: Long,userId: Long):Int

    /**
     * Only rows under the given subject and user are removed, even if an id also appears under
     * another subject.
     */
    @Query("DELETE FROM t_question_collect WHERE subjectId=:subjectId AND userId=:userId AND question_id IN (:questionIds)")
    abstract fun deleteCollectById(subjectId: Long,userId: Long,questionIds: List<Long>):Int

    @Query("DELETE FROM t_question_collect WHERE subjectId=:subjectId AND userId=:userId")
    abstract fun cleanCollect(subjectId: Long,userId: Long):Int
}
