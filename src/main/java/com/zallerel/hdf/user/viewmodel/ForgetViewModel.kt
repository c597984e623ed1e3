/*
 * Serves the forgotten-password flow. Each public method first shows a UI state and then passes
 * the request to a lazily created UserRepository, along with a pair of handler objects built on
 * this instance. The three Boolean LiveData fields are kept for the code-check, code-request and
 * password-change results. setNewPassword sends the two passwords only in encrypted form.
 */
package com.zallerel.hdf.user.viewmodel

import androidx.lifecycle.MutableLiveData
import app.user.data.UserRepository
import app.user.viewmodel.callback.ForgetCodeResultHandler
import app.user.viewmodel.callback.ForgetDismissHandler
import app.user.viewmodel.callback.ForgetErrorHandler
import app.user.viewmodel.callback.ForgetFailureHandler
import app.user.viewmodel.callback.ForgetRepositoryInit
import app.user.viewmodel.callback.ForgetResultHandler
import app.user.viewmodel.callback.ForgetSuccessHandler
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.module_public.utils.PasswordUtils

class ForgetViewModel : BaseViewModel() {

    /**
     * Lets code outside the class reach this view model's uiState through the companion.
     */
    companion object {
        fun uiStateOf(viewModel: ForgetViewModel) = viewModel.uiState
    }

    val resultCheck = MutableLiveData<Boolean>() //校验短信验证码结果

    val resultGetVerify = MutableLiveData<Boolean>() //获取验证码结果

    val resultForget = MutableLiveData<Boolean>() //修改密码结果

    /**
     * Built on first use by ForgetRepositoryInit with this view model, so the repository exists
     * only once a request is made.
     */
    private val repository: UserRepository by lazy(ForgetRepositoryInit(this))

    //设置新密码
    fun setNewPassword(phone:String,confirmPass:String,newPassword:String,code:String){
        uiState.showProcessed("正在提交新密码")
        // Only the encrypted passwords reach the repository; phone and code are sent as given.
        val confirmPwd = PasswordUtils.encryptPwd(confirmPass)
        val newpwd = PasswordUtils.encryptPwd(newPassword)
        repository.forgetPassword(phone,confirmPwd,newpwd,code,ForgetSuccessHandler(this),ForgetFailureHandler(this))
    }

    //获取短信验证码
    fun getVerifyCode(phone: String) {
        // Shows a toast here instead of the progress state that the other two requests use.
        uiState.showToast("正在获取验证码，请稍等")
        repository.sendVerifyCode(phone,ForgetCodeResultHandler(this),ForgetDismissHandler(this))
    }

    //校验验证码
    fun checkVerifyCode(phone: String, verifyCode: String) {
        uiState.showProcessed("正在校验验证码")
        repository.checkSmsCode(phone,verifyCode,ForgetResultHandler(this),ForgetErrorHandler(this))
    }
}
