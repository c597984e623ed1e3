package app.user.data

import cn.torlaro.module_arch.architecture.data.BaseModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.entity.UserLoginEntity
import com.zallerel.module_public.module_service.IUserService
import d.a.a.a.d.a_2

/**
 * Local store for the user, the login user and the profession subject, each delegated to
 * IUserService looked up through a_2.
 */
class LocalUserDataSource : BaseModel(),LocalUserSource{




    fun saveUser(user: User){
        a_2.b().a(IUserService::class.java).saveUser(user)
    }

    /**
     * A missing stored user goes to error with code "-1" instead of success, so success never
     * receives null.
     */
    fun loadUser(success:(User)->Unit, error: (String, String) -> Unit){
        val u = a_2.b().a(IUserService::class.java).getUser()
        if (u == null){
            error.invoke("-1","没有查到本地用户信息")
        }else{
            success.invoke(u)
        }
    }

    fun saveProfessionSubject(professionItemEntity: ProfessionSubjectEntity) {
        a_2.b().a(IUserService::class.java).saveProfessionSubject(professionItemEntity)
    }

    fun saveLoginUser(user: UserLoginEntity) {
        a_2.b().a(IUserService::class.java).saveLoginUser(user)
    }

    /**
     * Same rule as loadUser: no stored profession subject means error "-1", never a null success.
     */
    fun loadProfessionSubject(success:(ProfessionSubjectEntity)->Unit,error:(String,String)->Unit) {
        val u = a_2.b().a(IUserService::class.java).getProfessionSubject()
        if (u == null){
            error.invoke("-1","没有查到本地用户专业信息")
        }else{
            success.invoke(u)
        }
    }
}
