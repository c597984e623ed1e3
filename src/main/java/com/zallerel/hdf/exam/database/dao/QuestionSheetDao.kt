/*
 * Keeps answer sheets in t_question_sheet and their answers in t_question_sheet_answer. An answer
 * with parentQuestionId 0 is top-level, and any other answer is a sub-question of the answer whose
 * questionId it holds. Room implements the annotated methods, and the concrete helpers combine
 * them. Writes flatten a sheet's two-level answer tree into rows before saving, and reads rebuild
 * the tree by loading the top-level rows and then each one's children. Deletes by selection first
 * collect sheet ids, then remove each sheet's answers before the sheet itself.
 */
package com.zallerel.hdf.exam.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zallerel.hdf.exam.database.entity.QuestionAnswerEntity
import com.zallerel.hdf.exam.database.entity.QuestionAnswerSheetEntity

/**
 * 答题卡及其作答；组合题（qstType 10/11）的小题以 parentQuestionId 挂在大题下
 */
@Dao
abstract class QuestionSheetDao {

    /**
     * REPLACE overwrites a sheet with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveSheet(sheet: QuestionAnswerSheetEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveSheetList(list: List<QuestionAnswerSheetEntity>): List<Long>

    /**
     * Takes flat rows, which saveSheetAll produces with flatten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveSheetQuestionList(list: List<QuestionAnswerEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateSheet(sheet: QuestionAnswerSheetEntity): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateQuestionAnswer(entity: QuestionAnswerEntity): Int

    /**
     * Resetting uuid to an empty string makes a type 0 sheet match the unsynced queries below
     * again.
     */
    @Query("UPDATE t_question_sheet SET startAnswerTime=:time, uuid='' WHERE sheet_id=:sheetId")
    abstract fun updateSheetStartTime(sheetId: String, time: Long): Int

    @Query("DELETE FROM t_question_sheet WHERE sheet_id=:sheetId")
    abstract fun deleteSheetById(sheetId: String): Int

    /**
     * deleteSheetById leaves a sheet's answers in place, so deleteSheets calls this first.
     */
    @Query("DELETE FROM t_question_sheet_answer WHERE answer_sheet_id=:sheetId")
    abstract fun deleteSheetQuestionAnswer(sheetId: String)

    /**
     * Throughout this DAO, type 0 selects chapter sheets. This lists all of them for
     * clearCacheChapter.
     */
    @Query("SELECT sheet_id FROM t_question_sheet WHERE subjectId=:subjectId AND userId=:userId AND type=0")
    abstract fun getChapterAll(subjectId: Long, userId: Long): List<String>

    @Query("SELECT COUNT(*) FROM t_question_sheet WHERE subjectId=:subjectId AND userId=:userId AND type=0")
    abstract fun getChapterAllSize(subjectId: Long, userId: Long): Int

    /**
     * A finishAnswerTime of 0 marks a sheet as unfinished, so any other value counts as finished
     * here, whatever the type.
     */
    @Query("SELECT sheet_id FROM t_question_sheet WHERE subjectId=:subjectId AND userId=:userId AND finishAnswerTime!=0")
    abstract fun getFinishList(subjectId: Long, userId: Long): List<String>

    @Query("SELECT COUNT(*) FROM t_question_sheet WHERE subjectId=:subjectId AND userId=:userId AND finishAnswerTime!=0")
    abstract fun getFinishSize(subjectId: Long, userId: Long): Int

    /**
     * Unlike the finished list, this excludes type 0 sheets, so clearCacheUnFinish leaves chapter
     * sheets alone.
     */
    @Query("SELECT sheet_id FROM t_question_sheet WHERE subjectId=:subjectId AND userId=:userId AND type!=0 AND finishAnswerTime=0")
    abstract fun getUnFinishList(subjectId: Long, userId: Long): List<String>

    @Query("SELECT COUNT(*) FROM t_question_sheet WHERE subjectId=:subjectId AND userId=:userId AND type!=0 AND finishAnswerTime=0")
    abstract fun getUnFinishSize(subjectId: Long, userId: Long): Int

    /**
     * The newest chapter sheet by createTime, or null when the user has none.
     */
    @Query("SELECT sheet_id FROM t_question_sheet WHERE subjectId=:subjectId AND userId=:userId AND type=0 ORDER BY createTime DESC LIMIT 1")
    abstract fun getChapterLast(subjectId: Long, userId: Long): String?

    @Query("SELECT * FROM t_question_sheet WHERE subjectId=:subjectId AND userId=:userId AND paperId=:paperId AND type=:type AND finishAnswerTime=0 ORDER BY startAnswerTime DESC LIMIT 1")
    abstract fun getChapterLastSheet(subjectId: Long, userId: Long, paperId: Long, type: Int): QuestionAnswerSheetEntity?

    @Query("SELECT * FROM t_question_sheet WHERE paperId=:subjectId AND userId=:userId AND type=0 ORDER BY startAnswerTime DESC LIMIT 1")
    abstract fun getChapterLastSheetBySubjectId(subjectId: Long, userId: Long): QuestionAnswerSheetEntity?

    @Query("SELECT * FROM t_question_sheet WHERE subjectId=:subjectId AND userId=:userId AND type=0 AND answerNum < totalQuestionNum ORDER BY startAnswerTime DESC LIMIT 1")
    abstract fun getLastAnswerSheetBySubject(subjectId: Long, userId: Long): QuestionAnswerSheetEntity?

    @Query("SELECT * FROM t_question_sheet WHERE subjectId=:subjectId AND userId=:userId AND paperId=:paperId AND type=:type AND finishAnswerTime > 0 ORDER BY startAnswerTime DESC LIMIT 1")
    abstract fun getChapterLastUnDoneSheet(subjectId: Long, userId: Long, paperId: Long, type: Int): QuestionAnswerSheetEntity?

    @Query("SELECT * FROM t_question_sheet WHERE sheet_id=:sheetId")
    abstract fun getSheet(sheetId: String): QuestionAnswerSheetEntity?

    @Query("SELECT * FROM t_question_sheet_answer WHERE answer_sheet_id=:sheetId AND parentQuestionId=0")
    abstract fun getSheetQuestionList(sheetId: String): List<QuestionAnswerEntity>

    /**
     * Children of one top-level answer. withQuestions passes that answer's questionId as parentId.
     */
    @Query("SELECT * FROM t_question_sheet_answer WHERE answer_sheet_id=:sheetId AND parentQuestionId=:parentId")
    abstract fun getSheetQuestionListByParentId(sheetId: String, parentId: Long): List<QuestionAnswerEntity>

    /**
     * Chapter sheets that are unfinished or unsynced. A sheet that is both appears once.
     */
    @Query("SELECT * FROM t_question_sheet WHERE subjectId=:subjectId AND userId=:userId AND type=0 AND (finishAnswerTime=0 OR uuid IS NULL OR uuid='' OR uuid=0)")
    abstract fun getChapterUnFinishAndSyncSheet(subjectId: Long, userId: Long): List<QuestionAnswerSheetEntity>

    @Query("SELECT * FROM t_question_sheet WHERE subjectId=:subjectId AND userId=:userId AND type=0 AND (uuid IS NULL OR uuid='' OR uuid=0)")
    abstract fun getChapterUnSyncSheet(subjectId: Long, userId: Long): List<QuestionAnswerSheetEntity>

    /**
     * All unfinished sheets for one paper and type, with no ordering or limit.
     */
    @Query("SELECT * FROM t_question_sheet WHERE subjectId=:subjectId AND paperId=:paperId AND userId=:userId AND type=:type AND finishAnswerTime=0")
    abstract fun getUnFinishSheet(subjectId: Long, paperId: Long, userId: Long, type: Int): List<QuestionAnswerSheetEntity>

    /**
     * Counts answered rows, meaning those with a non-empty isRight, on the paper's newest chapter
     * sheet by createTime. When no sheet matches, the subquery is NULL and the count is 0.
     */
    @Query("SELECT COUNT(*) FROM t_question_sheet_answer WHERE answer_sheet_id=(SELECT sheet_id FROM t_question_sheet WHERE subjectId=:subjectId AND paperId=:paperId AND userId=:userId AND type=0 ORDER BY createTime DESC LIMIT 1) AND isRight NOT NULL AND isRight!=''")
    abstract fun getSheetAnswerCount(subjectId: Long, paperId: Long, userId: Long): Int

    /**
     * Up to seven rightRate values from chapter sheets with finishAnswerTime at or before
     * finishTime, newest first.
     */
    @Query("SELECT rightRate FROM t_question_sheet WHERE subjectId=:subjectId AND userId=:userId AND paperId=:paperId AND type=0 AND finishAnswerTime<=(:finishTime) ORDER BY finishAnswerTime DESC LIMIT 7")
    abstract fun getWeekRightRate(subjectId: Long, userId: Long, paperId: Long, finishTime: Long): List<Double>

    /**
     * 保存答题卡及其全部作答（含组合题的小题）
     */
    fun saveSheetAll(sheet: QuestionAnswerSheetEntity): Long {
        // The sheet is saved before its answers, and the returned id is the sheet's.
        val id = saveSheet(sheet)
        // Top-level answers A, with sub-questions a1 and a2, followed by B are saved as the rows
        // A, a1, a2, B.
        saveSheetQuestionList(flatten(sheet.questionList))
        return id
    }

    /**
     * Saves each sheet with its answers in list order and returns their ids in the same order.
     */
    fun saveSheetListAll(list: List<QuestionAnswerSheetEntity>): List<Long> = list.map { saveSheetAll(it) }

    /**
     * 更新一道题的作答及其小题，返回更新的行数
     */
    fun updateQuestionAnswerAll(entity: QuestionAnswerEntity): Long {
        // Updates the answer and then each direct sub-question. For example, a parent with two
        // sub-questions that all exist returns 3, and a missing row adds 0.
        var count = updateQuestionAnswer(entity).toLong()
        entity.questionList?.forEach { count += updateQuestionAnswer(it) }
        return count
    }

    /**
     * Null when no sheet has this id; otherwise the sheet with its answer tree loaded.
     */
    fun getSheetInfo(sheetId: String): QuestionAnswerSheetEntity? = withQuestions(getSheet(sheetId))

    /**
     * The argument order differs from getChapterLastSheet, which takes userId before paperId.
     */
    fun getChapterLastSheetAndQuestion(subjectId: Long, paperId: Long, userId: Long, type: Int) =
        withQuestions(getChapterLastSheet(subjectId, userId, paperId, type))

    fun getChapterLastUnDoneSheetAndQuestion(subjectId: Long, paperId: Long, userId: Long, type: Int) =
        withQuestions(getChapterLastUnDoneSheet(subjectId, userId, paperId, type))

    /**
     * 该章节（pointId 存于 paperId）最近的一张章节答题卡
     */
    @Suppress("UNUSED_PARAMETER")
    fun getChapterLastSheetAndQuestionByPointId(userId: Long, pointId: Long, type: Int) =
        withQuestions(getChapterLastSheetBySubjectId(pointId, userId))

    /**
     * withQuestions returns the sheet it was given, so a non-null sheet from the query stays
     * non-null.
     */
    fun getChapterUnSyncSheetList(subjectId: Long, userId: Long) =
        getChapterUnSyncSheet(subjectId, userId).map { withQuestions(it)!! }

    fun getChapterUnFinishAndSyncSheetList(subjectId: Long, userId: Long) =
        getChapterUnFinishAndSyncSheet(subjectId, userId).map { withQuestions(it)!! }

    /**
     * 清除章节练习的答题卡（及其作答），返回清除的答题卡数
     */
    fun clearCacheChapter(subjectId: Long, userId: Long) = deleteSheets(getChapterAll(subjectId, userId))

    /**
     * Counts deleted sheets only; the answers removed alongside are not counted.
     */
    fun clearCacheFinished(subjectId: Long, userId: Long) = deleteSheets(getFinishList(subjectId, userId))

    fun clearCacheUnFinish(subjectId: Long, userId: Long) = deleteSheets(getUnFinishList(subjectId, userId))

    /**
     * No chapter sheet gives an empty list and a result of 0.
     */
    fun clearChapterLast(subjectId: Long, userId: Long) = deleteSheets(listOfNotNull(getChapterLast(subjectId, userId)))

    /**
     * For each id, deletes its answers and then the sheet. The lambda's last expression is
     * deleteSheetById's row count, so sumOf totals sheet rows only; three ids that all exist give
     * 3.
     */
    private fun deleteSheets(sheetIds: List<String>): Int = sheetIds.sumOf {
        deleteSheetQuestionAnswer(it)
        deleteSheetById(it)
    }

    /**
     * A null sheet is returned as null without any query.
     */
    private fun withQuestions(sheet: QuestionAnswerSheetEntity?): QuestionAnswerSheetEntity? {
        // Replaces questionList with freshly loaded top-level answers, then sets each one's
        // questionList to its sub-questions. This costs one extra query per top-level answer.
        sheet?.questionList = sheet?.let { getSheetQuestionList(it.id) }?.onEach {
            it.questionList = getSheetQuestionListByParentId(sheet.id, it.questionId)
        }
        return sheet
    }

    /**
     * Flattens one level only, so a sub-question's own questionList is not included. A null list
     * or null sub-list counts as empty.
     */
    private fun flatten(list: List<QuestionAnswerEntity>?): List<QuestionAnswerEntity> =
        list.orEmpty().flatMap { listOf(it) + it.questionList.orEmpty() }
}
