/*
 * Adapts the ExamCountDao contract to the Room database for a user's collected questions in one
 * subject: one method counts them, and the other clears them after logging each one as a removed
 * mistake.
 */
package app.exam.viewmodel

import com.zallerel.hdf.exam.app.ExamApp
import com.zallerel.hdf.exam.database.RoomAppDataBase
import com.zallerel.hdf.exam.database.entity.MistakesDeleteEntity
import com.zallerel.module_public.arch.BaseVmModel
import exam.data.repository.ExamCountDao

class CollectRepository : BaseVmModel(),ExamCountDao {
    /**
     * Reads the whole collect list, logs each entry with tag "C" through the mistakes DAO, and
     * then returns the result of cleanCollect for the same subject and user.
     */
    override suspend fun countLocal(subjectId: Long, userId: Long): Int {
        val list = RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getCollectDao().
        getCollectList(subjectId = subjectId,userId=userId)
        // Record every collected question as deleted before clearing the collect list
        val mutableList = java.util.ArrayList<MistakesDeleteEntity>()
        list.forEach {
            mutableList.add(MistakesDeleteEntity(it.subjectId,it.userId,it.questionId,"C"))
        }
        RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getMistakesDao().addMistakes(mutableList)
        return RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getCollectDao().cleanCollect(subjectId = subjectId,userId=userId)
    }

    override suspend fun countPending(subjectId: Long, userId: Long): Int {
        return RoomAppDataBase.getDatabase(ExamApp.getApp()!!).getCollectDao().getCollectNumForChapter(subjectId,userId)
    }
}
