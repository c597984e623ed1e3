/*
 * Changes the current user's password. It shows progress, looks up the logged-in user through the
 * router's user service, encrypts both passwords with PasswordUtils and hands them with the user
 * id to the repository. The repository's result and error callbacks receive this view model, and
 * the repository itself is created lazily on first use.
 */
package com.zallerel.hdf.user.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import app.user.data.UserRepository
import app.user.viewmodel.callback.UpdatePasswordErrorHandler
import app.user.viewmodel.callback.UpdatePasswordRepositoryInit
import app.user.viewmodel.callback.UpdatePasswordResultHandler
import com.zallerel.module_public.module_service.IUserService
import com.zallerel.module_public.utils.PasswordUtils

class UpdatePasswordViewModel : BaseViewModel() {

    companion object {
        fun uiStateOf(viewModel: UpdatePasswordViewModel) = viewModel.uiState
    }

    @get:JvmName("resultDataOf") val resultData: MutableLiveData<Boolean> = MutableLiveData()

    fun getResultData() = resultData

    fun changePassword(oldPassword: String, newPassword: String) {
        uiState.showProcessed("正在修改密码中")
        val user =
            ARouter.getInstance().navigation(IUserService::class.java).getCurrentUser()
        // With no current user the repository is never called, and the error is reported with code
        // "-1".
        if (user == null) {
            uiState.showError("-1", "本地用户信息异常，不能修改密码")
            return
        }
        // Only the encrypted forms of both passwords are passed on to the repository.
        val oldpwd = PasswordUtils.encryptPwd(oldPassword)
        val newpwd = PasswordUtils.encryptPwd(newPassword)
        repository.updatePassword(
            user.id,
            oldpwd,
            newpwd,
            UpdatePasswordResultHandler(this),
            UpdatePasswordErrorHandler(this)
        )
    }

    private val repositoryLazy = lazy(UpdatePasswordRepositoryInit(this))
    private val repository: UserRepository
        get() = repositoryLazy.value
}
