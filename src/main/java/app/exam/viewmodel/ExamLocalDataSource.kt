/*
 * Implements QuestionAnswerDao on the local Room database and converts between app entities and
 * database entities with the mapper classes. Answer sheets and answers go through the question
 * sheet DAO, wrong answers through the error DAO and collected questions through the collect DAO.
 * The mistakes DAO keeps a log of questions taken off the error or collect lists. Before a
 * question is saved back to the error or collect list, its entry in that log is moved out; before
 * a collect is removed, an entry is added. Every call looks up the database again from
 * ExamApp.getApp(), which throws if the app instance is null.
 */
package app.exam.viewmodel

import app.database.mapper.QuestionAnswerMapper
import app.database.mapper.QuestionAnswerSheetMapper
import app.database.mapper.QuestionCollectMapper
import app.database.mapper.QuestionErrorMapper
import app.database.mapper.QuestionMapper
import com.zallerel.hdf.exam.app.ExamApp
import com.zallerel.hdf.exam.database.RoomAppDataBase
import com.zallerel.hdf.exam.database.entity.MistakesDeleteEntity
import com.zallerel.hdf.exam.database.entity.QuestionErrorEntity
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.hdf.exam.entity.QuestionError
import com.zallerel.module_public.arch.BaseVmModel
import exam.data.repository.QuestionAnswerDao

class ExamLocalDataSource : BaseVmModel() , QuestionAnswerDao {
    /**
     * Only sets the start time of an existing sheet; the DAO result is converted to Long to fit
     * the interface.
     */
    override suspend fun insertRecord(sheetId: String, startTime: Long): Long? {
        return RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getQuestionSheetDao().updateSheetStartTime(sheetId,startTime).toLong()
    }

    override suspend fun insertErrors(list: List<QuestionError>): List<Long>? {
        // The ids are gathered before the empty check, so an empty list costs only this loop and
        // returns an empty list without touching the database.
        val questionid=java.util.ArrayList<Long>()
        list.forEach {
           questionid.add(it.questionId)
        }
        if (list.isEmpty()) return ArrayList()
        // The subject and user of the first error are used for the whole batch, so all items are
        // expected to share them.
        val first = list.first()
        // Clears these questions from the mistakes log before they are saved as errors again.
        RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getMistakesDao()
            .moveOutError(subjectId = first.subjectId, userId = first.userId, questionIds = questionid)
        val entityList = java.util.ArrayList<QuestionErrorEntity>()
        list.forEach {
            entityList.add(QuestionErrorMapper().toQuestionErrorEntity(it))
        }
        return RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getErrorDao().saveErrorList(entityList)
    }

    override suspend fun countByName(sheetId: String): Int? {
        // Deletes the sheet with this id and returns the DAO result as an Int.
        return RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getQuestionSheetDao().deleteSheetById(sheetId).toInt()
    }

    override suspend fun updateErrors(list: List<QuestionError>): List<Long>? {
        if (list.isEmpty()) return ArrayList()
        val entityList = java.util.ArrayList<QuestionErrorEntity>()
        list.forEach {
            entityList.add(QuestionErrorMapper().toQuestionErrorEntity(it))
        }
        return RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getErrorDao().updateErrorList(entityList)
    }

    override suspend fun insertAnswerSheet(sheet: QuestionAnswerSheet): Long? {
        return RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getQuestionSheetDao().updateSheet(QuestionAnswerSheetMapper().toQuestionAnswerSheetEntity(sheet)).toLong()
    }

    override suspend fun findCollect(questionId: Long, userId: Long): QuestionCollect? {
        val questioncollect = RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getCollectDao().getCollect(userId, questionId)
        if (questioncollect!=null) {
            return QuestionCollectMapper().toQuestionCollect(questioncollect)
        }
        return null
    }

    override suspend fun insertCollect(collect: QuestionCollect, moveOut: Boolean): Long? {
       // When moveOut is false, the collect is logged with tag "C" and then removed; when it is
       // true, the question is moved out of the mistakes log and the collect is saved. Each branch
       // returns the value of its last call.
       return if (!moveOut){
           RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getMistakesDao().addMistakes(MistakesDeleteEntity(collect.subjectId,collect.userId,collect.questionId,"C"))
           RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getCollectDao().removeCollect(QuestionCollectMapper().toQuestionCollectEntity(collect)).toLong()
        }else{
            RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getMistakesDao().moveOutCollect(collect.subjectId,collect.userId,collect.questionId)
            RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getCollectDao().saveCollect(QuestionCollectMapper().toQuestionCollectEntity(collect))
        }
    }

    override suspend fun findSheetByName(sheetId: String): QuestionAnswerSheet? {
        val questionAnswerSheetEntity = RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getQuestionSheetDao().getSheetInfo(sheetId)
        if (questionAnswerSheetEntity!=null) {
            return QuestionAnswerSheetMapper().toQuestionAnswerSheet(questionAnswerSheetEntity)
        }
        return null
    }

    override suspend fun fetchQuestion(questionId: Long, subjectId: Int): Question? {
        val question = RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getQuestionDao().getQuestionAll(questionId, subjectId)
        if (question!=null){
            return QuestionMapper().toQuestion(question)
        }
        return null
    }

    override suspend fun insertAnswer(answer: QuestionAnswer): Long? {
        return RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getQuestionSheetDao().updateQuestionAnswerAll(QuestionAnswerMapper().toQuestionAnswerEntity(answer))
    }

    override suspend fun calculateScores(
        subjectId: Long,
        userId: Long,
        timeLeft: Long,
        timeRight: Long
    ): List<Double>? {
        // Passes the time window straight to the DAO and returns its list unchanged, including
        // null.
        val weekRightRate =
            RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getQuestionSheetDao().getWeekRightRate(subjectId,userId,timeLeft,timeRight)
        return  weekRightRate
    }


}
