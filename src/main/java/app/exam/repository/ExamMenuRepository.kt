/*
 * Wraps the remote and local question-menu models in a repository, with both models built lazily
 * on first access. Unlocking a menu and fetching menu data each run on the IO dispatcher. The
 * unlock reply is turned into a DataResult here, while menu fetching is handed to MenuListSuspend
 * along with this repository.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import cn.torlaro.module_arch.architecture.data.BaseDataSource
import com.zallerel.module_public.arch.BaseRepositoryVm
import com.zallerel.module_public.arch.DataResult
import exam.data.repository.QuestionMenuApi
import exam.data.repository.QuestionMenuDao
import exam.data.repository.QuestionMenuDataApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamMenuRepository : BaseRepositoryVm(), QuestionMenuDataApi {

    internal val remoteModel: QuestionMenuApi by lazy(AuxDaoLazy(this))

    internal val localModel: QuestionMenuDao by lazy(MenuDaoLazy(this))

    override suspend fun unLockMenu(
        classId: Long,
        planId: Long,
        taskCode: String,
    ): DataResult<Any> = withContext(Dispatchers.IO) {
        remoteModel.unlockMenuResult(classId, planId, taskCode)
    }.let {
        // Success only when returnCode is exactly "200". Any other code gives a failed result that
        // still carries returnDesc and returnData.
        DataResult(it.returnCode == "200", it.returnDesc, it.returnData)
    }

    override suspend fun fetchMenuData(
        classId: Long,
        userId: Long,
        menuCode: String,
        needShowGroup: Boolean
    ): DataResult<List<QuestionMenuResult>> =
        withContext(Dispatchers.IO) {
            MenuListSuspend(this@ExamMenuRepository, needShowGroup, classId, menuCode, userId).invoke()
        }

    companion object {
        /**
         * Hands the model to the owner's setRepository and returns whatever that call returns.
         */
        @JvmStatic
        fun <T : BaseDataSource> bindRepository(owner: ExamMenuRepository, model: T): T = owner.setRepository(model)
    }
}
