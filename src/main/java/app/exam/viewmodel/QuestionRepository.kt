/*
 * Implements QuestionQueryDao on the local Room database: it loads questions from the collect
 * list, the error list, a menu or an id list, and it finds or saves answer sheets. The collect and
 * error loaders share one shape: they use menuId to choose either a whole-subject id list or a
 * per-menu one, then fetch the full questions by those ids and map each one. Sheet lookups convert
 * the entity with QuestionAnswerSheetMapper and return null when the DAO finds none.
 */
package app.exam.viewmodel

import app.database.mapper.QuestionAnswerSheetMapper
import app.database.mapper.QuestionMapper
import com.zallerel.hdf.exam.app.ExamApp
import com.zallerel.hdf.exam.database.RoomAppDataBase
import com.zallerel.hdf.exam.database.entity.QuestionAnswerSheetEntity
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.BaseVmModel
import exam.data.repository.QuestionQueryDao

class QuestionRepository : BaseVmModel() , QuestionQueryDao {
    override suspend fun loadQuestionsByIds(
        subjectId: Long,
        userId: Long,
        menuId: Long
    ): List<Question>? {
        // A menuId of zero or less selects the whole subject. For example, menuId 0 reads every
        // collect for the subject and user, while menuId 12 reads only those under menu 12.
        val questionCollects = if (menuId<=0){
            RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getCollectDao()
                .getCollectList(subjectId = subjectId, userId = userId)
        }else {
            RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getCollectDao().getCollectListByMenuId(subjectId =subjectId, userId = userId,menuId = menuId)
        }
        // A null or empty collect list stops here with null, so this point never yields an empty
        // list.
        if (questionCollects.isNullOrEmpty()) return null
        val listInError= java.util.ArrayList<Long>()
        questionCollects.forEach {
            listInError.add(it.questionId)
        }
        // The second argument is fixed at 0 here, unlike loadQuestions, which passes its caller's
        // value.
        val questionListEntityAll = RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getQuestionDao().getAllQuestionByIds(listInError,0)

        // list stays null when the question query returns null, but becomes an empty list when the
        // query returns no rows.
        var list: ArrayList<Question>?=null
        if(questionListEntityAll !=null) {
            list=ArrayList<Question>()
            questionListEntityAll.forEach{
                list.add(QuestionMapper().toQuestion(it))
            }
        }
        return list
    }

    override suspend fun loadQuestions(
        questionIds: List<Long>,
        qsubjectId: Int
    ): List<Question>? {
        // There is no empty check on questionIds; the ids and qsubjectId go to the DAO as given.
        val questionListEntityAll = RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getQuestionDao().getAllQuestionByIds(questionIds,qsubjectId)
        var list: ArrayList<Question>?=null
        if(questionListEntityAll !=null) {
            list=ArrayList<Question>()
            questionListEntityAll.forEach{
                list.add(QuestionMapper().toQuestion(it))
            }
        }
        return list
    }

    override suspend fun insertSheet(sheet: QuestionAnswerSheet): Long {
        // Returns the id the DAO reports for the saved sheet.
        val resultId: Long = RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getQuestionSheetDao().saveSheetAll(QuestionAnswerSheetMapper().toQuestionAnswerSheetEntity(sheet))
        return resultId
    }

    override suspend fun loadQuestionsPage(
        subjectId: Long,
        userId: Long,
        menuId: Long
    ): List<Question>? {

        // Uses the same menuId rule as loadQuestionsByIds, but over the error list.
        val questionErrors = if (menuId<=0){
            RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getErrorDao().getErrorList(subjectId = subjectId, userId = userId)
        }else {
            RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getErrorDao().getErrorListByMenuId(subjectId =subjectId, userId = userId,menuId = menuId)
        }
        if (questionErrors.isNullOrEmpty()) return null
        val listInError= java.util.ArrayList<Long>()
        questionErrors.forEach {
            listInError.add(it.questionId)
        }
        val questionListEntityAll = RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getQuestionDao().getAllQuestionByIds(listInError,0)

        var list: ArrayList<Question>?=null
        if(questionListEntityAll !=null) {
             list=ArrayList<Question>()
             questionListEntityAll.forEach{
                 list.add(QuestionMapper().toQuestion(it))
             }
        }
        return list
    }

    override suspend fun findSheetByKey(subjectId: Long, userId: Long, menuId: Long): QuestionAnswerSheet? {
        // The DAO takes menuId before userId, the reverse of this method's parameter order; the
        // trailing 0 is passed as a fixed value.
        val questionListEntityAll = RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getQuestionSheetDao().getChapterLastSheetAndQuestion(subjectId,menuId,userId,0)
        if(questionListEntityAll !=null){
            return QuestionAnswerSheetMapper().toQuestionAnswerSheet(questionListEntityAll)
        }
        return null
    }

    override suspend fun findSheetBySeq(subjectId: Long, userId: Long): QuestionAnswerSheet? {
        // Takes the sheet that getLastAnswerSheetBySubject returns for the subject and user, with
        // no menu filter.
        val lastSheet = RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getQuestionSheetDao().getLastAnswerSheetBySubject(subjectId,userId)
        var qasheet: QuestionAnswerSheet?=null
        if(lastSheet!=null) {
            qasheet =QuestionAnswerSheetMapper().toQuestionAnswerSheet(lastSheet)
        }
        return qasheet
    }

    /**
     * subjectId is not used, because questions are selected by menuId alone. A null result becomes
     * an empty list, so this method never returns null.
     */
    override suspend fun loadQuestionsByType(subjectId: Long, menuId: Long): List<Question> {
        val questions = RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getQuestionDao().getAllQuestionByMenuId(menuId)
        var list=ArrayList<Question>()
        if (questions!=null){
            questions.forEach {
                list.add(QuestionMapper().toQuestion(it))
            }
            return list
        }
        return emptyList()

    }

    override suspend fun findSheetById(subjectId: Long, userId: Long, menuId: Long): QuestionAnswerSheet? {
        // Uses the same argument order as findSheetByKey, but calls
        // getChapterLastUnDoneSheetAndQuestion instead.
        val db = RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getQuestionSheetDao().getChapterLastUnDoneSheetAndQuestion(subjectId, menuId, userId=userId, 0)
        if(db!=null) {
            val questionAnswerSheetEntity:QuestionAnswerSheetEntity? = db
            return QuestionAnswerSheetMapper().toQuestionAnswerSheet(questionAnswerSheetEntity!!)
        }
        return null
    }

}
