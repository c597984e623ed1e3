/*
 * Saves a profession by looking up IUserService through ARouter and handing the entity to that
 * service's saveProfession.
 */
package app.repository

import cn.torlaro.module_arch.architecture.data.BaseModel
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.module_service.IUserService

class ProfessionModel : BaseModel(),ProfessionApi{
    fun saveProfession(profession: ProfessionSubjectEntity){
        // The service is looked up again on every call, and nothing is kept.
        ARouter.getInstance()
            .navigation(IUserService::class.java)
            .saveProfession(profession)
    }
}
