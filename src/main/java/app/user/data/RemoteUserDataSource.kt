/*
 * Issues the user-related network calls through UserNetService.client(). Each method hands the
 * resulting request to subscribeResult, together with an ObserverResult that holds the caller's
 * success and error callbacks and the compositeDisposable inherited from BaseModel. No method
 * returns a value; outcomes reach the caller only through those callbacks. UserRepository is the
 * only caller shown, and it reaches this class through its lazy remoteDataSource.
 */
package app.user.data

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.extend.subscribeResult
import cn.torlaro.module_network.ObserverResult
import com.zallerel.hdf.user.net.UserNetService
import com.zallerel.module_public.entity.ProfessionItemEntity
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.entity.UserLoginEntity

class RemoteUserDataSource : BaseModel(),RemoteUserSource{

    /**
     * Sends only id, nickname, gender, areaId, cityId, provinceId and remark from user; no other
     * User field reaches the request.
     */
    fun updateUserInfo2(user: User, success:(ResultDataBase<Any>)->Unit, error: (String, String) -> Unit) {
        val d = UserNetService.client().updateUserInfo(
            user.id,
            user.nickname,
            user.gender,
            user.areaId,
            user.cityId,
            user.provinceId,
            user.remark
        )
        subscribeResult(d,ObserverResult(success,error,compositeDisposable))
    }

    /**
     * On success the result carries a UserLoginEntity. Storing it locally is left to the caller,
     * for example through UserRepository.saveLoginUser.
     */
    fun loginOrRegister(mobile: String, smsCode: String, success: (ResultDataBase<UserLoginEntity>) -> Unit, error: (String, String) -> Unit) {
        val d = UserNetService.client().loginOrRegister(mobile,smsCode)
        subscribeResult(d,ObserverResult(success,error,compositeDisposable))
    }

    fun setPassword2(userId: Long, password: String, success:(ResultDataBase<Any>)->Unit, error: (String, String) -> Unit) {
        val d = UserNetService.client().setPassword(userId,password)
        subscribeResult(d,ObserverResult(success,error,compositeDisposable))
    }

    fun sendSmsCode2(phone: String, success:(ResultDataBase<Any>)->Unit, error: (String, String) -> Unit) {
        // Passes type 1 to the SMS endpoint; sendVerifyCode uses the same endpoint with 2.
        val d = UserNetService.client().sendSmsCode(phone,1)
        subscribeResult(d,ObserverResult(success,error,compositeDisposable))
    }

    fun getProfessionList2(success:(ResultDataBase<List<ProfessionItemEntity>>)->Unit, error: (String, String) -> Unit) {
        val d = UserNetService.client().getProfessionList()
        subscribeResult(d,ObserverResult(success,error,compositeDisposable))
    }

    fun updateProfession2(professionId: Long, subjectId: Long, success: (ResultDataBase<String>) -> Unit, error: (String, String) -> Unit) {
        // The client takes subjectId before professionId, the reverse of this method's parameters.
        // Keep the swap in step if either signature changes, or the two ids will be sent in each
        // other's place.
        val d = UserNetService.client().updateProfession(subjectId, professionId)
        subscribeResult(d,ObserverResult(success,error,compositeDisposable))
    }

    fun forgetPassword(phone: String,confirmPwd: String, newPassword: String, code: String, success: (ResultDataBase<Any>) -> Unit, error: (String, String) -> Unit) {
        val d = UserNetService.client().forgetPassword(phone,confirmPwd,newPassword,code)
        subscribeResult(d,ObserverResult(success,error,compositeDisposable))
    }

    fun register(phone: String, verifyCode: String,userName:String,category:String,provinceId:Int,cityId:Int,areaId:Int, password: String,confirmPwd:String, success: (ResultDataBase<Any>) -> Unit, error: (String, String) -> Unit) {
        // Arguments are reordered for the client: password and confirmPwd come right after phone,
        // then verifyCode, then the three region ids, and category comes before userName at the
        // end.
        val d = UserNetService.client().register(phone,password,confirmPwd,verifyCode,provinceId,cityId,areaId,category,userName)
        subscribeResult(d,ObserverResult(success,error,compositeDisposable))
    }

    fun checkSmsCode2(phone: String, smsCode: String, success: (ResultDataBase<Any>) -> Unit, error: (String, String) -> Unit) {
        val d = UserNetService.client().checkSmsCode(phone,smsCode)
        subscribeResult(d,ObserverResult(success,error,compositeDisposable))
    }

    fun sendVerifyCode(phone: String, success: (ResultDataBase<Any>) -> Unit, error: (String, String) -> Unit) {
        // Same endpoint as sendSmsCode2, differing only in the type value 2.
        val d = UserNetService.client().sendSmsCode(phone,2)
        subscribeResult(d,ObserverResult(success,error,compositeDisposable))
    }

    fun updatePassword2(userId: Long, oldPassword: String, newPassword: String, success: (ResultDataBase<String>) -> Unit, error: (String, String) -> Unit) {
        val d = UserNetService.client().updatePassword(userId,oldPassword,newPassword)
        subscribeResult(d,ObserverResult(success,error,compositeDisposable))
    }

    /**
     * pushId is forwarded unchanged to the login request alongside the credentials.
     */
    fun login(phone: String, password: String, pushId: String, success: (ResultDataBase<UserLoginEntity>) -> Unit, error: (String, String) -> Unit){
        val d = UserNetService.client().login(phone,password,pushId)
        subscribeResult(d,ObserverResult(success,error,compositeDisposable))
    }
}
