/*
 * Password login. login shows a progress state, encrypts the password with
 * PasswordUtils.encryptPwd, and passes the phone, the encrypted password and the push id to
 * UserRepository. It also passes result and error handler objects that hold the view model.
 * Screens observe resultLogin and loginError through the read-only loginResultData and
 * passwordErrorData.
 */
package com.zallerel.hdf.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.user.data.UserRepository
import app.user.viewmodel.callback.UserLoginErrorHandler
import app.user.viewmodel.callback.UserLoginRepositoryInit
import app.user.viewmodel.callback.UserLoginResultHandler
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import cn.torlaro.module_arch.architecture.mvvm.UiStateResource
import com.zallerel.module_public.utils.PasswordUtils

/**
 * 密码登录
 */
class UserLoginViewModel : BaseViewModel() {

    companion object {
        fun uiStateOf(viewModel: UserLoginViewModel): UiStateResource = viewModel.uiState
    }

    //登录结果
    val resultLogin = MutableLiveData<Boolean>()

    //登录失败的提示
    val loginError = MutableLiveData<String>()

    val loginResultData: LiveData<Boolean> get() = resultLogin

    val passwordErrorData: LiveData<String> get() = loginError

    /**
     * Created on first use by UserLoginRepositoryInit.
     */
    val repository: UserRepository by lazy(UserLoginRepositoryInit(this))

    fun login(phone: String, password: String, pushId: String) {
        uiState.showProcessed("登录中请稍等")
        repository.login(phone, PasswordUtils.encryptPwd(password), pushId,
            UserLoginResultHandler(this), UserLoginErrorHandler(this))
    }
}
