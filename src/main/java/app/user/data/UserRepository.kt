/*
 * Single entry point for user operations. Each public method forwards its arguments and callbacks
 * unchanged to either the remote data source, for network calls, or the local one, for
 * IUserService-backed storage. Both sources are created lazily through their factories, which
 * attach this repository to each source. getProfessionList is the only method that adds behaviour:
 * it wraps its callbacks so a successful list is cached and a failure falls back to that cache.
 */
package app.user.data

import cn.torlaro.module_arch.architecture.data.BaseDataSource
import cn.torlaro.module_arch.architecture.data.BaseRepository
import com.zallerel.module_public.entity.ProfessionItemEntity
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.entity.UserLoginEntity

class UserRepository : BaseRepository(),RemoteUserSource,LocalUserSource {


    companion object{
        /**
         * Gives the factories access to the inherited setRepository and returns its result
         * unchanged. Each factory casts that result to its concrete source type, so the cast fails
         * unless setRepository returns an object of that type.
         */
        internal fun attachRepository(repository: UserRepository, source:BaseDataSource):BaseDataSource{
            return repository.setRepository(source)
        }
    }

    /**
     * Lazy, so each source is built and attached at most once per repository, and only on first
     * use. Kotlin's default lazy mode is synchronized, so concurrent first reads still build one
     * instance.
     */
    private val remoteSource by lazy { RemoteUserDataSourceFactory(this).invoke()}
    private val localSource by lazy { LocalUserDataSourceFactory(this).invoke()}

    fun loginOrRegister(mobile: String, smsCode: String, success: (ResultDataBase<UserLoginEntity>) -> Unit, error: (String, String) -> Unit) {
        remoteDataSource.loginOrRegister(mobile,smsCode,success,error)
    }


    /**
     * The local source answers synchronously. error gets code "-1" when no user is stored.
     */
    fun getLocalUser(success:(User)->Unit, error: (String, String) -> Unit){
        localDataSource.loadUser(success,error)
    }

    fun saveUser(user: User) {
        localDataSource.saveUser(user)
    }

    fun sendSmsCode(phone: String, success:(ResultDataBase<Any>)->Unit, error: (String, String) -> Unit) {
        remoteDataSource.sendSmsCode2(phone,success,error)
    }

    fun updateUserInfo(user: User, success: (ResultDataBase<Any>) -> Unit, error: (String, String) -> Unit) {
        remoteDataSource.updateUserInfo2(user,success,error)
    }

    fun getLocalProfessionSubject(success: (ProfessionSubjectEntity) -> Unit, error: (String, String) -> Unit) {
        localDataSource.loadProfessionSubject(success,error)
    }

    fun setPassword(userId: Long, password: String, success: (ResultDataBase<Any>) -> Unit, error: (String, String) -> Unit) {
        remoteDataSource.setPassword2(userId,password,success,error)
    }

    fun getProfessionList(success: (ResultDataBase<List<ProfessionItemEntity>>) -> Unit, error: (String, String) -> Unit) {
        // The success wrapper caches a non-empty successful list. The error wrapper also receives
        // success so that, on failure, it can deliver the cached list instead.
        remoteDataSource.getProfessionList2(ProfessionListSuccessCallback(success),ProfessionListErrorCallback(error,success))
    }

    fun forgetPassword(phone: String,confirmPwd: String, newPassword: String, code: String, success: (ResultDataBase<Any>) -> Unit, error: (String, String) -> Unit) {
        remoteDataSource.forgetPassword(phone,confirmPwd,newPassword,code,success,error)
    }

    fun register(phone: String, verifyCode: String,userName:String,category:String,provinceId:Int,cityId:Int,areaId:Int, password: String,confirmPwd:String, success: (ResultDataBase<Any>) -> Unit, error: (String, String) -> Unit) {
        remoteDataSource.register(phone,verifyCode,userName,category,provinceId,cityId,areaId,password,confirmPwd,success,error)
    }

    fun checkSmsCode(phone: String, smsCode: String, success: (ResultDataBase<Any>) -> Unit, error: (String, String) -> Unit) {
        remoteDataSource.checkSmsCode2(phone,smsCode,success,error)
    }

    fun sendVerifyCode(phone: String, success: (ResultDataBase<Any>) -> Unit, error: (String, String) -> Unit) {
        remoteDataSource.sendVerifyCode(phone,success,error)
    }

    fun updatePassword(userId: Long, oldPassword: String, newPassword: String, success: (ResultDataBase<String>) -> Unit, error: (String, String) -> Unit) {
        remoteDataSource.updatePassword2(userId,oldPassword,newPassword,success,error)
    }

    fun saveProfessionSubject(professionItemEntity: ProfessionSubjectEntity) {
        localDataSource.saveProfessionSubject(professionItemEntity)
    }

    fun updateProfession(professionId: Long, subjectId: Long, success: (ResultDataBase<String>) -> Unit, error: (String, String) -> Unit) {
        // Ids pass through in the caller's order; the swap to subjectId-first happens in
        // RemoteUserDataSource.updateProfession2.
        remoteDataSource.updateProfession2(professionId,subjectId,success,error)
    }


    /**
     * Public accessors over the lazy fields; the first read of either one creates and attaches
     * that source.
     */
    val remoteDataSource:RemoteUserDataSource
        get() {
            return remoteSource
        }

    val localDataSource:LocalUserDataSource
        get() {
            return localSource
        }

    fun saveLoginUser(user: UserLoginEntity) {
        localDataSource.saveLoginUser(user)
    }

    fun login(phone: String, password: String, pushId: String, success: (ResultDataBase<UserLoginEntity>) -> Unit, error: (String, String) -> Unit) {
        // Returns the login entity through success but does not save it; call saveLoginUser
        // afterwards to persist it.
        remoteDataSource.login(phone,password,pushId,success,error)
    }


}
