/*
 * Backs ErrorRuleDao with Room: the error rule for a subject and user is read and written through
 * the exam config DAO, while the error list is counted or pruned through the error DAO. Each
 * pruning path first copies the affected questions into the mistakes table with tag "W" and only
 * then deletes them, so the log is built from the rows as they were before removal.
 */
package app.exam.viewmodel

import com.zallerel.hdf.exam.app.ExamApp
import com.zallerel.hdf.exam.database.RoomAppDataBase
import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.hdf.exam.database.entity.MistakesDeleteEntity
import com.zallerel.module_public.arch.BaseVmModel
import exam.data.repository.ErrorRuleDao

class ErrorRepository : BaseVmModel() , ErrorRuleDao {
    override suspend fun findErrorRule(subjectId: Long, userId: Long): ErrorRuleEntity? {
        return RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getExamConfigDao().getRule(subjectId,userId)
    }

    override suspend fun insertErrorRule(entity: ErrorRuleEntity): Long? {
        return RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getExamConfigDao().setRule(entity)
    }

    /**
     * This prunes errors rather than storing the rule. getErrorList gets the rule's num as an
     * extra filter and cleanErrorByRule gets the same num, so the logged set and the deleted set
     * are chosen by the same three values.
     */
    override suspend fun updateErrorRule(entity: ErrorRuleEntity): Int? {
        val list = RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getErrorDao().getErrorList(subjectId =entity.subjectId, userId = entity.userId,entity.num )
        // Record the errors matched by the rule as deleted before removing them
        val mutableList = java.util.ArrayList<MistakesDeleteEntity>()
        list.forEach {
            mutableList.add(MistakesDeleteEntity(it.subjectId,it.userId,it.questionId,"W"))
        }
        RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getMistakesDao().addMistakes(mutableList)
        return RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getErrorDao().cleanErrorByRule(entity.subjectId,entity.userId,entity.num)
    }

    override suspend fun countErrorRules(subjectId: Long, userId: Long): Int {
        return RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getErrorDao().getErrorNumForChapter(subjectId,userId)
    }

    /**
     * Unlike updateErrorRule, no num filter is passed here, so every error for the subject and
     * user is logged and then cleared; the return value is cleanError's result.
     */
    override suspend fun countExpiredRules(subjectId: Long, userId: Long): Int {
        val list = RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getErrorDao().getErrorList(subjectId = subjectId,userId=userId)
        val mutableList = java.util.ArrayList<MistakesDeleteEntity>()
        list.forEach {
            mutableList.add(MistakesDeleteEntity(it.subjectId,it.userId,it.questionId,"W"))
        }
        RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getMistakesDao().addMistakes(mutableList)
        return RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getErrorDao().cleanError(subjectId,userId)
    }

}
