/*
 * Drives SMS-code login. Each action first shows a progress message through the inherited uiState,
 * then calls the user repository with callback objects that receive this view model. Results are
 * published through LiveData fields that screens observe, and can be read through either the
 * properties or the get methods. The repository is created lazily on first use.
 */
package com.zallerel.hdf.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.user.data.UserRepository
import app.user.viewmodel.callback.SmsLoginFailureHandler
import app.user.viewmodel.callback.SmsLoginMessageHandler
import app.user.viewmodel.callback.SmsLoginRepositoryInit
import app.user.viewmodel.callback.SmsLoginResultCallback
import app.user.viewmodel.callback.SmsLoginResultHandler
import com.zallerel.module_public.arch.BaseViewModelVm

class SmsLoginViewModel : BaseViewModelVm() {

    companion object {
        fun uiStateOf(viewModel: SmsLoginViewModel) = viewModel.uiState
    }

    //获取验证码、登录失败的提示
    val resultGetSms = MutableLiveData<String>()
    val resultLogin = MutableLiveData<Boolean>()
    /**
     * Read-only view of resultGetSms, so SMS-code failure text and login failure text share one
     * stream.
     */
    @get:JvmName("loginErrorData") val loginError: LiveData<String> get() = resultGetSms
    @get:JvmName("loginResultData") val loginResult: LiveData<Boolean> get() = resultLogin
    @get:JvmName("smsResultData") val smsResult = MutableLiveData<Boolean>()

    fun getLoginError(): LiveData<String> = loginError

    fun getLoginResult(): LiveData<Boolean> = resultLogin


    fun getSmsResult(): LiveData<Boolean> = smsResult

    fun getSmsCode(phone: String) {
        uiState.showToast("正在获取验证码，请稍等")
        repository.sendSmsCode(
            phone,
            SmsLoginResultCallback(this),
            SmsLoginMessageHandler(this)
        )
    }

    fun loginOrRegister(phone: String, smsCode: String) {
        uiState.showProcessed("登录中请稍等")
        repository.loginOrRegister(
            phone,
            smsCode,
            SmsLoginResultHandler(this),
            SmsLoginFailureHandler(this)
        )
    }

    /**
     * Built from SmsLoginRepositoryInit on the first read of repository, not when the view model
     * is constructed.
     */
    private val repositoryLazy = lazy(SmsLoginRepositoryInit(this))
    val repository: UserRepository
        get() = repositoryLazy.value

}
