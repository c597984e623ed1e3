/*
 * Reads and writes the chapter tree in t_question_chapter. Rows with chapterParentId 0 are the
 * roots of a subject, and every other row points at its parent. Read helpers query one level with
 * the Room queries, then recurse through getChapterByParentId to fill childrenPointList. Along the
 * way they replace qstNum with counts from the question table and, when a userId above 0 is given,
 * add progress from that user's latest answer sheet. Writes follow the same tree: saveAll writes
 * each parent before its descendants, while delete and state updates reach only a row and its
 * direct children.
 */
package com.zallerel.hdf.exam.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zallerel.hdf.exam.app.ExamApp
import com.zallerel.hdf.exam.database.RoomAppDataBase
import com.zallerel.hdf.exam.database.entity.ChapterEntity

@Dao
abstract class ChapterDao {
    /**
     * Returns root chapters only, and ties in sort are broken by chapter_id so sibling order stays
     * stable.
     */
    @Query("SELECT * FROM t_question_chapter WHERE subjectId=:subjectId AND chapterParentId=0 ORDER BY sort ASC,chapter_id ASC")
    abstract fun getChapterListBySubject(subjectId: Long): MutableList<ChapterEntity>?

    @Query("SELECT * FROM t_question_chapter WHERE subjectId=:subjectId AND chapterParentId=0 AND type=:type ORDER BY sort ASC,chapter_id ASC")
    abstract fun getChapterListBySubject(subjectId: Long,type: String): MutableList<ChapterEntity>?

    @Query("SELECT * FROM t_question_chapter WHERE chapter_id=:id")
    abstract fun getChapter(id: Long): ChapterEntity?

    @Query("SELECT * FROM t_question_chapter WHERE chapterParentId=:parentId ORDER BY sort ASC,chapter_id ASC")
    abstract fun getChapterChild(parentId: Long): MutableList<ChapterEntity>?

    @Query("SELECT * FROM t_question_chapter WHERE chapterParentId=:parentId AND type=:type ORDER BY sort ASC,chapter_id ASC")
    abstract fun getChapterChild(parentId: Long,type: String): MutableList<ChapterEntity>?

    fun getChapterOrChild(id:Long): ChapterEntity? {
        val chapter = getChapter(id)
        if (chapter != null) {
            // This one-argument call resolves to the overload without type and with userId 0, so
            // the whole subtree loads without answer progress.
            chapter.childrenPointList = getChapterByParentId(chapter.id)
        }
        return chapter
    }

    /**
     * Removes the chapter and its direct children only, so grandchildren rows remain.
     */
    @Query("DELETE FROM t_question_chapter WHERE chapter_id=:chapterId OR chapterParentId=:chapterId")
    abstract fun deleteChapter(chapterId:Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveChapter(chapterEntity: ChapterEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateChapter(chapterEntity: ChapterEntity)

    /**
     * Works depth-first: each parent row is written before its children, and REPLACE overwrites
     * any row with a conflicting key.
     */
    fun saveAll(chapterList: List<ChapterEntity> ){
        for (chapterEntity in chapterList) {
            saveChapter(chapterEntity)
            if(chapterEntity.childrenPointList.isNullOrEmpty().not()){
                saveAll(chapterEntity.childrenPointList?: emptyList())
            }
        }
    }

    fun saveChapterOrChild(chapterEntity: ChapterEntity){
        saveChapter(chapterEntity)
        if(chapterEntity.childrenPointList.isNullOrEmpty().not()){
            saveAll(chapterEntity.childrenPointList?: emptyList())
        }
    }

    fun updateChapterOrChild(chapterEntity: ChapterEntity){
        updateChapter(chapterEntity)
        // Runs after the full-row update so that viewWay, isView and state are then copied onto
        // the direct children as well.
        updateChapterState(chapterEntity.viewWay,chapterEntity.isView,chapterEntity.state,chapterEntity.id)
    }

    fun getChapterByParentId(parentId: Long,type: String,userId:Long=0L): MutableList<ChapterEntity>? {
        var list = getChapterChild(parentId,type)
        list?.forEach {
            val qstNum = getChapterTotalQuestionNum(it.id)
            // A count of 0 or less from the question table keeps the qstNum already stored on the
            // row.
            it.qstNum = if(qstNum<=0) it.qstNum else {
                qstNum
            }
            if(userId>0){
                val lastAnswerNum=getChapterLastAnswerNum(it.subjectId,it.id,userId)
                // For example, stats [3, 2, 5] give "3-2" and answerNum 5, while [4, -1, 4] give
                // "4".
                it.answerNumStr = if(lastAnswerNum[1]<=0) "${lastAnswerNum[0]}" else "${lastAnswerNum[0]}-${lastAnswerNum[1]}"
                it.answerNum = lastAnswerNum[2]
            }
            // The recursion passes the same type filter and userId down to every deeper level.
            it.childrenPointList = getChapterByParentId(it.id,type,userId)
        }
        return list
    }

    fun getChapterBySubjectId(subjectId:Long,type: String,userId: Long=0L): MutableList<ChapterEntity>? {
        var list = getChapterListBySubject(subjectId,type)
        list?.forEach {
            val qstNum = getChapterTotalQuestionNum(it.id)
            it.qstNum = if(qstNum<=0) it.qstNum else {
                qstNum
            }
            it.childrenPointList = getChapterByParentId(it.id,type,userId)
            // This overwrites the count just set, so a root shows the sum of its direct children's
            // qstNum: children with 10 and 5 give 15, and fold yields 0 when there are no
            // children. Roots never receive answer progress.
            it.qstNum = (it.childrenPointList ?: emptyList()).map { it2->it2.qstNum }.fold(0) { acc, i -> acc+i }
        }
        return list
    }

    fun getChapterByParentId(parentId: Long,userId:Long=0L): MutableList<ChapterEntity>? {
        var list = getChapterChild(parentId)
        list?.forEach {
            val qstNum = getChapterTotalQuestionNum(it.id)
            it.qstNum = if(qstNum<=0) it.qstNum else {
                qstNum
            }
            if(userId>0){
                val lastAnswerNum=getChapterLastAnswerNum(it.subjectId,it.id,userId)
                it.answerNumStr = if(lastAnswerNum[1]<=0) "${lastAnswerNum[0]}" else "${lastAnswerNum[0]}-${lastAnswerNum[1]}"
                it.answerNum = lastAnswerNum[2]
            }
            it.childrenPointList = getChapterByParentId(it.id,userId)
        }
        return list
    }

    fun getChapterBySubjectId(subjectId:Long,userId: Long=0L): MutableList<ChapterEntity>? {
        var list = getChapterListBySubject(subjectId)
        list?.forEach {
            val qstNum = getChapterTotalQuestionNum(it.id)
            it.qstNum = if(qstNum<=0) it.qstNum else {
                qstNum
            }
            it.childrenPointList = getChapterByParentId(it.id,userId)
            // The empty check is needed because reduce throws on an empty list, unlike the fold in
            // the typed variant.
            if(it.childrenPointList.isNullOrEmpty()){
                it.qstNum = 0
            }else{
                it.qstNum = (it.childrenPointList ?: emptyList()).map { chapter->chapter.qstNum }.reduce { acc, i -> acc+i }
            }
        }
        return list
    }

    private fun getChapterTotalQuestionNum(chapterId:Long): Int {
        // Requires ExamApp.application to be set, because the !! throws otherwise.
        return RoomAppDataBase.getDatabase(ExamApp.application!!).getQuestionDao().getTotalQuestionNum(chapterId)
    }

    // Returns [last answered position, last answered sub-question position (-1 if none), answered count]
    private fun getChapterLastAnswerNum(subjectId: Long,pointId:Long,userId: Long): MutableList<Int> {
        val sheetEntity = RoomAppDataBase.getDatabase(ExamApp.application!!).getQuestionSheetDao().getChapterLastSheetAndQuestionByPointId(userId,pointId,0)
        var lastAnswerPosition = 0
        var lastAnswerMergePosition = 0
        var countParam = 0
        // A null sheet or a null question list leaves the result at [0, 0, 0].
        sheetEntity?.questionList?.forEachIndexed { index, questionAnswerEntity ->
            if(questionAnswerEntity.qstType == 10 || questionAnswerEntity.qstType==11){
                questionAnswerEntity.questionList?.forEachIndexed { childIndex, childEntity ->
                    if(childEntity.userAnswer.isNullOrEmpty().not()
                        || childEntity.userFillAnswer.isNullOrEmpty().not()
                        || childEntity.audioFilePath.isNullOrEmpty().not()){
                        // Later answered entries overwrite earlier ones, so the 1-based positions
                        // end at the last answered entry.
                        countParam++
                        lastAnswerPosition = index+1
                        lastAnswerMergePosition = childIndex+1
                    }
                }
            }else{
                if(questionAnswerEntity.userAnswer.isNullOrEmpty().not()
                    || questionAnswerEntity.userFillAnswer.isNullOrEmpty().not()
                    || questionAnswerEntity.audioFilePath.isNullOrEmpty().not()){
                    countParam++
                    lastAnswerPosition = index+1
                    // For example, entry 1 answered plainly plus entry 2 of type 10 with
                    // sub-questions 1 and 2 answered gives [2, 2, 3]. A further answered plain
                    // entry 3 gives [3, -1, 4].
                    lastAnswerMergePosition = -1
                }
            }
        }
        return mutableListOf(lastAnswerPosition, lastAnswerMergePosition, countParam)
    }

    /**
     * Matches the chapter and its direct children, the same scope as deleteChapter.
     */
    @Query("UPDATE t_question_chapter SET viewWay=:viewWay, isView=:isView, state=:state WHERE chapter_id=:chapterId OR chapterParentId=:chapterId")
    abstract fun updateChapterState(viewWay: String?, isView: String?, state: Int,chapterId: Long)

    @Query("DELETE FROM t_question_chapter")
    abstract fun deleteAll()

    @Query("DELETE FROM t_question_chapter WHERE subjectId=:subjectId")
    abstract fun deleteAllBySubjectId(subjectId:Long)
}
