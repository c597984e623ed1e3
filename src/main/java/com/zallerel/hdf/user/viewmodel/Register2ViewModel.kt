/*
 * Sends the registration form. commitUserInfo encrypts both passwords, shows progress, and then
 * either reports a mismatch through uiState or sends every field to a lazily created
 * UserRepository with success and error callback objects. resultCommit holds the registration
 * outcome.
 */
package com.zallerel.hdf.user.viewmodel

import androidx.lifecycle.MutableLiveData
import app.user.data.UserRepository
import app.user.viewmodel.callback.Register2ErrorCallback
import app.user.viewmodel.callback.Register2RepositoryProvider
import app.user.viewmodel.callback.Register2SuccessCallback
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.module_public.utils.PasswordUtils

class Register2ViewModel : BaseViewModel() {

    //注册结果
    val resultCommit = MutableLiveData<Boolean>()

    private val repository: UserRepository by lazy(Register2RepositoryProvider(this))

    fun commitUserInfo(phone: String, verifyCode: String, userName: String, category: String,
                       provinceCode: Int, cityCode: Int, areaCode: Int,
                       password: String, confirmPwd: String) {
        val pass = PasswordUtils.encryptPwd(password)
        val confirmPass = PasswordUtils.encryptPwd(confirmPwd)

        uiState.showProcessed("正在创建用户信息")
        // The encrypted forms are compared. On a mismatch it reports error code "-1" and returns
        // without calling the repository.
        if (pass != confirmPass) {
            uiState.showError("-1", "密码和确认密码不一致")
            return
        }

        repository.register(phone,verifyCode,userName,category,provinceCode,cityCode,areaCode,pass,confirmPass,
            Register2SuccessCallback(this),Register2ErrorCallback(this))
    }
}
