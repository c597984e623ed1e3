/*
 * Supplies the user's profession and a count from the local database. The profession comes from
 * the IUserService implementation that ARouter resolves. The count comes from the collect DAO of
 * the Room database.
 */
package app.exam.viewmodel

import com.zallerel.hdf.exam.app.ExamApp
import com.zallerel.hdf.exam.database.RoomAppDataBase
import com.zallerel.module_public.arch.BaseVmModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter
import exam.data.repository.ProfessionApi

class UserRemoteModel : BaseVmModel(), ProfessionApi {
    override suspend fun fetchProfession(): ProfessionSubjectEntity {
        // ARouter's navigation returns the registered IUserService, and its profession is returned
        // directly.
        return ARouter.getInstance().navigation(IUserService::class.java).getProfession()
    }

    override suspend fun countSubjects(subjectId: Long, userId: Long): Int {
        // Returns the collect DAO's count for this subject and user. The application instance must
        // be set because it is force-unwrapped.
        return RoomAppDataBase.getDatabase(ExamApp.getApplication()!!).getCollectDao().getCollectNum(
            subjectId,
            userId
        )
    }

}
