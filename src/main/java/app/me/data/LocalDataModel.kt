/*
 * Reads the saved user and the selected profession/subject from the IUserService found through
 * ARouter. Each result goes to the success callback, or the error callback gets code "-1" and a
 * message when the service returns null. Both calls finish before they return; there is no network
 * or threading involved.
 */
package app.me.data

import com.alibaba.android.arouter.launcher.ARouter
import cn.torlaro.module_arch.architecture.data.BaseModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.module_service.IUserService

/**
 * 本地数据管理
 */
class LocalDataModel() : BaseModel(),LocalDataContract{

    fun loadProfession(success: (data: ProfessionSubjectEntity) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        // The elvis branch runs only when getProfessionSubject() returns null, because success(it)
        // returns Unit, which is non-null. The error message says the selected profession was not
        // found.
        ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()?.let{
            success(it)
        }?: error("-1", "未查到所选专业")
    }

    fun loadUser(success: (data: User) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        // Same null check as loadProfession; the error message here says no local user information
        // was found.
        ARouter.getInstance().navigation(IUserService::class.java).getUser()?.let{
            success(it)
        }?: error("-1", "未查到本地用户信息")
    }

}
