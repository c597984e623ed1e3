package com.zallerel.hdf.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.user.data.UserRepository
import com.zallerel.module_public.arch.BaseViewModelVm

class SmsLoginViewModel : BaseViewModelVm() {

    private val resultGetSms = MutableLiveData<Boolean>()
    private val resultLogin = MutableLiveData<Boolean>()
    private val loginError = MutableLiveData<String>()

    fun getLoginError(): LiveData<String> = loginError

    fun getLoginResult(): LiveData<Boolean> = resultLogin


    fun getSmsResult(): LiveData<Boolean> = resultGetSms

    /**
     * The toast is shown before the request goes out, so it appears even if sending fails.
     */
    fun getSmsCode(phone: String) {
        uiState.showToast("正在获取验证码，请稍等")
        repository.sendSmsCode(
            phone,
            SmsLoginResultCallback(this),
            SmsLoginMessageHandler(this)
        )
    }

    fun loginOrRegister(phone: String, smsCode: String) {
        // The progress state is set before the call; the handlers passed in are expected to clear
        // it.
        uiState.showProcessed("登录中请稍等")
        repository.loginOrRegister(
            phone,
            smsCode,
            SmsLoginResultHandler(this),
            SmsLoginFailureHandler(this)
        )
    }

    /**
     * The repository is built on first use only, so creating the view model never builds it.
     */
    private val repositoryLazy = lazy(SmsLoginRepositoryInit(this))
    private val repository: UserRepository
        get() = repositoryLazy.value

}
