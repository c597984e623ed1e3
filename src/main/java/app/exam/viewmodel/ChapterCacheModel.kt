/*
 * Each method answers a QuestionStatsDao query by fetching the database from the application
 * object, taking its question-sheet DAO and returning the Int from one DAO call made with the
 * caller's user_id and idOnly. The class keeps no state, so the database is looked up again on
 * every call. Because of the `!!`, a null application throws NullPointerException before any query
 * runs.
 */
package app.exam.viewmodel

import com.zallerel.hdf.exam.app.ExamApp
import com.zallerel.hdf.exam.database.RoomAppDataBase
import com.zallerel.module_public.arch.BaseVmModel
import exam.data.repository.QuestionStatsDao

/**
 * 章节缓存数据模型
 */
class ChapterCacheModel : BaseVmModel(), QuestionStatsDao {
    /**
     * The Int comes straight from getChapterAllSize; nothing here adjusts or checks it.
     */
    override suspend fun countCollects(user_id: Long, idOnly: Long): Int {
        val dao = RoomAppDataBase.getDatabase(ExamApp.getApplication()!!).getQuestionSheetDao()
        return  dao.getChapterAllSize(user_id, idOnly)
    }

    /**
     * The result is whatever clearCacheUnFinish returns for this user and id.
     */
    override suspend fun countSynced(user_id: Long, idOnly: Long): Int {
        var dao = RoomAppDataBase.getDatabase(ExamApp.getApplication()!!).getQuestionSheetDao()
        return  dao.clearCacheUnFinish(user_id, idOnly)
    }

    override suspend fun countAnswerSheets(user_id: Long, idOnly: Long): Int {
        val dao = RoomAppDataBase.getDatabase(ExamApp.getApplication()!!).getQuestionSheetDao()
        return  dao.getUnFinishSize(user_id, idOnly)
    }

    /**
     * Returns the DAO's clearChapterLast result as is.
     */
    override suspend fun countDeletes(user_id: Long, idOnly: Long): Int {
        var dao = RoomAppDataBase.getDatabase(ExamApp.getApplication()!!).getQuestionSheetDao()
        return  dao.clearChapterLast(user_id, idOnly)
    }

    override suspend fun countErrors(user_id: Long, idOnly: Long): Int {
        val dao = RoomAppDataBase.getDatabase(ExamApp.getApplication()!!).getQuestionSheetDao()
        return  dao.getFinishSize(user_id, idOnly)
    }

    /**
     * Returns the DAO's clearCacheFinished result as is.
     */
    override suspend fun countUnsyncedTotal(user_id: Long, idOnly: Long): Int {
        var dao = RoomAppDataBase.getDatabase(ExamApp.getApplication()!!).getQuestionSheetDao()
        return dao.clearCacheFinished(user_id, idOnly)
    }

    /**
     * Returns the DAO's clearCacheChapter result as is.
     */
    override suspend fun countMistakes(user_id: Long, idOnly: Long): Int {
        var dao = RoomAppDataBase.getDatabase(ExamApp.getApplication()!!).getQuestionSheetDao()
        return  dao.clearCacheChapter(user_id, idOnly)
    }

}
