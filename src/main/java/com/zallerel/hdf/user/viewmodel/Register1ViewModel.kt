/*
 * Runs the two requests of the first registration step. Each request hands UserRepository a
 * success callback object and an error callback object that hold the view model. sendVerifyCode
 * shows a toast and requests an SMS code. checkVerifyCode shows a progress state and submits the
 * phone and code for checking. resultCheck and resultCommit are public, so those callbacks can set
 * them for RegisterFrag1 to observe.
 */
package com.zallerel.hdf.user.viewmodel

import androidx.lifecycle.MutableLiveData
import app.user.data.UserRepository
import app.user.viewmodel.callback.Register1ErrorCallback
import app.user.viewmodel.callback.Register1FailureCallback
import app.user.viewmodel.callback.Register1RepositoryProvider
import app.user.viewmodel.callback.Register1ResultCallback
import app.user.viewmodel.callback.Register1SuccessCallback
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel

/**
 * 注册第一步：获取并校验短信验证码
 */
class Register1ViewModel : BaseViewModel() {

    //获取验证码结果
    val resultCheck = MutableLiveData<Boolean>()

    //校验验证码结果
    val resultCommit = MutableLiveData<Boolean>()

    /**
     * Built on first use by Register1RepositoryProvider.
     */
    private val repository: UserRepository by lazy(Register1RepositoryProvider(this))

    fun sendVerifyCode(phone: String) {
        uiState.showToast("正在获取验证码，请稍等")
        repository.sendSmsCode(phone, Register1ResultCallback(this), Register1ErrorCallback(this))
    }

    fun checkVerifyCode(phone: String, code: String) {
        uiState.showProcessed("正在校验验证码")
        repository.checkSmsCode(phone, code, Register1SuccessCallback(this), Register1FailureCallback(this))
    }
}
