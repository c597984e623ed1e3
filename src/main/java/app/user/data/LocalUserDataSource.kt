/*
 * Saves and loads the current user, the login user and the profession subject by fetching the
 * IUserService implementation from ARouter on every call. Saves return nothing. Loads return
 * nothing either and answer through callbacks, turning a null from the service into an error with
 * code "-1".
 */
package app.user.data

import cn.torlaro.module_arch.architecture.data.BaseModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.entity.UserLoginEntity
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Local store for the user, the login user and the profession subject, each delegated to
 * IUserService looked up through ARouter.
 */
class LocalUserDataSource : BaseModel(),LocalUserSource{




    fun saveUser(user: User){
        ARouter.getInstance().navigation(IUserService::class.java).saveUser(user)
    }

    /**
     * Calls exactly one callback, synchronously on the caller's thread: error with "-1" and a
     * fixed message when the service has no stored user, success with the user otherwise.
     */
    fun loadUser(success:(User)->Unit, error: (String, String) -> Unit){
        val u = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (u == null){
            error.invoke("-1","没有查到本地用户信息")
        }else{
            success.invoke(u)
        }
    }

    fun saveProfessionSubject(professionItemEntity: ProfessionSubjectEntity) {
        ARouter.getInstance().navigation(IUserService::class.java).saveProfessionSubject(professionItemEntity)
    }

    fun saveLoginUser(user: UserLoginEntity) {
        ARouter.getInstance().navigation(IUserService::class.java).saveLoginUser(user)
    }

    /**
     * Same null-to-error rule as loadUser, with its own message for a missing profession subject.
     */
    fun loadProfessionSubject(success:(ProfessionSubjectEntity)->Unit,error:(String,String)->Unit) {
        val u = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
        if (u == null){
            error.invoke("-1","没有查到本地用户专业信息")
        }else{
            success.invoke(u)
        }
    }
}
