/*
 * Persists questions, options and audio in three tables, and every query filters by a source
 * number. Questions form a tree through question_parent_id. The read methods load a list and then
 * recursively attach options, audio and children, which costs several queries per node.
 * saveAllOrChild writes the same tree: it stamps source on every question, option and audio,
 * clears the old rows and then inserts the new ones. The delete methods remove one question and
 * its direct children.
 */
package com.zallerel.hdf.exam.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zallerel.hdf.exam.database.entity.QuestionAudioEntity
import com.zallerel.hdf.exam.database.entity.QuestionEntity
import com.zallerel.hdf.exam.database.entity.QuestionOptionEntity

@Dao
abstract class QuestionDao {

    // ------------------------insert------------------------
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveQuestionList(questionList: List<QuestionEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveOption(optionEntityList: List<QuestionOptionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveAudio(audioList: List<QuestionAudioEntity>): List<Long>

    // 统计某一章的题目总数
    @Query("SELECT COUNT(*) FROM t_question WHERE pointId=:chapterId AND question_parent_id <= 0")
    abstract fun getTotalQuestionNum(chapterId: Long): Int

    /**
     * Returns only rows whose parent is exactly 0 and whose source is 0. getTotalQuestionNum
     * instead counts parent <= 0 across every source.
     */
    @Query("SELECT * FROM t_question WHERE pointId=:menuId AND question_parent_id=0 AND source=0")
    abstract fun getQuestionListByMenuId(menuId: Long): List<QuestionEntity>?

    // ------------------------select------------------------
    @Query("SELECT * FROM t_question WHERE question_parent_id=:parentId AND source=:source")
    abstract fun getQuestionListByParentId(parentId: Long,source: Int): List<QuestionEntity>?

    @Query("SELECT * FROM t_question_option WHERE qstId=:questionId AND option_source=:source")
    abstract fun getOptionListByQuestionId(questionId: Long,source: Int): List<QuestionOptionEntity>?

    @Query("SELECT * FROM t_question_audio WHERE question_id_audio=:questionId AND audio_source=:source")
    abstract fun getAudioList(questionId: Long,source: Int): List<QuestionAudioEntity>

    @Query("SELECT * FROM t_question WHERE questionId IN (:questionIds) AND source=:source")
    abstract fun getQuestionListByIds(questionIds: List<Long>,source: Int): List<QuestionEntity>?


    fun getQuestionAll(questionId: Long,source: Int): QuestionEntity? {
        // If no row matches, the ?. calls skip the assignments, but the audio, child and option
        // queries still run, and null is returned.
        val questionEntity = getQuestion(questionId,source)
        questionEntity?.audioList = getAudioList(questionId,source)
        questionEntity?.questionList = getQuestionOrChildByParentId(questionId,source)
        val options = getOptionListByQuestionId(questionId,source)
        questionEntity?.options = options
        return questionEntity
    }

    @Query("SELECT * FROM t_question WHERE questionId=:questionId AND source=:source")
    abstract fun getQuestion(questionId: Long,source: Int): QuestionEntity?

    fun getQuestionOrChildByParentId(parentId: Long,source: Int): List<QuestionEntity>? {
        // Each child gets its options and audio and then recurses on its own id, so the subtree
        // loads depth-first; parent links must form a tree, or the recursion never ends. Example:
        // parent 5 with children 7 and 8, where 7 has child 9, yields [7 holding [9], 8 holding an
        // empty list].
        val childQuestion = getQuestionListByParentId(parentId,source)
        childQuestion?.forEach { entity ->
            entity.options = getOptionListByQuestionId(entity.id,source)
            entity.audioList = getAudioList(entity.id,source)
            entity.questionList = getQuestionOrChildByParentId(entity.id,source)
        }
        return childQuestion
    }

    /**
     * 按章节id查询，source固定为0
     */
    fun getAllQuestionByMenuId(menuId: Long): List<QuestionEntity>? {

        val question = getQuestionListByMenuId(menuId)
        question?.forEach { questionEntity ->
            questionEntity.options = getOptionListByQuestionId(questionEntity.id,0)
            questionEntity.audioList = getAudioList(questionEntity.id,0)
            questionEntity.questionList = getQuestionOrChildByParentId(questionEntity.id,0)
        }
        return question
    }

    fun getAllQuestionByIds(questionId: List<Long>,source: Int): List<QuestionEntity>? {
        // Loads the same way as getAllQuestionByMenuId but with the caller's source. Ids with no
        // row are absent from the result, and its order follows the query rather than the id list.
        val question = getQuestionListByIds(questionId,source)
        question?.forEach { questionEntity ->
            questionEntity.options = getOptionListByQuestionId(questionEntity.id,source)
            questionEntity.audioList = getAudioList(questionEntity.id,source)
            questionEntity.questionList = getQuestionOrChildByParentId(questionEntity.id,source)
        }
        return question
    }

    // ------------------------delete------------------------
    @Query("DELETE FROM t_question_option WHERE qstId=:questionId AND option_source=:source")
    abstract fun deleteOption(questionId: Long,source: Int): Int

    @Query("DELETE FROM t_question_audio WHERE question_id_audio=:questionId AND audio_source=:source")
    abstract fun deleteAudio(questionId: Long,source: Int): Int

    /**
     * Removes the question and the rows whose parent it is, one level down only.
     */
    @Query("DELETE FROM t_question WHERE (questionId=:questionId OR question_parent_id=:questionId) AND source=:source")
    abstract fun deleteQuestionById(questionId: Long,source: Int): Int

    /**
     * 删除问题以及它的子问题、选项和音频
     * 使用source区分来源
     */
    fun deleteQuestionAndChild(questionId: Long,source: Int) {
        // Options and audio are deleted only for questionId itself, not for the children removed
        // on the line before.
        deleteQuestionById(questionId,source)
        deleteOption(questionId,source)
        deleteAudio(questionId,source)
    }

    @Query("DELETE FROM t_question WHERE question_parent_id=:questionId AND source=:source")
    abstract fun deleteQuestionChildById(questionId: Long,source: Int): Int

    fun deleteQuestions(questionId: List<Long>,source: Int) {
        for (item in questionId) {
            deleteQuestionAndChild(item,source)
        }
    }

    /**
     * 保存问题以及它的所有子问题、选项和音频
     */
    fun saveAllOrChild(questionList: List<QuestionEntity>,source: Int): List<Long> {
        // Source is stamped on every question first, so the final saveQuestionList writes it.
        for (item in questionList) {
            item.source = source
        }
        for (questionEntity in questionList) {
            // Deletes the stored direct children before the new list is saved, so a child absent
            // from the list, or a null list, is dropped; children are written before their parent.
            deleteQuestionChildById(questionEntity.id,source)
            val questions = questionEntity.questionList ?: emptyList()
            saveAllOrChild(questions,source)
            val audios = questionEntity.audioList ?: emptyList()
            //先删除旧数据
            deleteAudio(questionEntity.id,source)
            // Audio and options take the caller's source and this question's id, whatever values
            // they carried before.
            for (audio in audios) {
                audio.source = source
                audio.questionId = questionEntity.id
            }
            // An empty list inserts nothing, so the question is left with no audio after the
            // delete above.
            saveAudio(audios)
            val options = questionEntity.options ?: emptyList()
            //先删除旧数据
            deleteOption(questionEntity.id,source)
            for (option in options) {
                option.source = source
                option.qstId = questionEntity.id
            }
            saveOption(options)
        }
        // Returns the REPLACE row ids for this level only; ids from the recursive child saves are
        // discarded.
        return saveQuestionList(questionList)
    }
}
