/*
 * Backs the profile screen. getLocalUser and getLocalProfessionSubject read local data through
 * UserRepository, updateUserInfo sends an edited User, and setPassword sends a password encrypted
 * with PasswordUtils.encryptPwd. Repository callbacks are handler objects that hold the view model
 * and reach uiState through the companion's uiStateOf. The current user comes from IUserService,
 * which is looked up through ARouter.
 */
package com.zallerel.hdf.user.viewmodel

import androidx.lifecycle.MutableLiveData
import app.user.data.UserRepository
import app.user.viewmodel.callback.UserInfoDismissTipsHandler
import app.user.viewmodel.callback.UserInfoErrorHandler
import app.user.viewmodel.callback.UserInfoFailureHandler
import app.user.viewmodel.callback.UserInfoPasswordSetHandler
import app.user.viewmodel.callback.UserInfoProfessionHandler
import app.user.viewmodel.callback.UserInfoRepositoryInit
import app.user.viewmodel.callback.UserInfoShowErrorHandler
import app.user.viewmodel.callback.UserInfoUpdateHandler
import app.user.viewmodel.callback.UserInfoUserHandler
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import cn.torlaro.module_arch.architecture.mvvm.UiStateResource
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.module_service.IUserService
import com.zallerel.module_public.utils.PasswordUtils

/**
 * 用户信息：读取本地用户与专业，修改资料，设置密码
 */
class UserInfoViewModel : BaseViewModel() {

    companion object {
        fun uiStateOf(viewModel: UserInfoViewModel): UiStateResource = viewModel.uiState
    }

    val resultUser = MutableLiveData<User>()

    val resultProfession = MutableLiveData<ProfessionSubjectEntity>()

    //已设置过密码
    val resultPasswordSet = MutableLiveData<Boolean>()

    /**
     * Created on first use by UserInfoRepositoryInit.
     */
    val repository: UserRepository by lazy(UserInfoRepositoryInit(this))

    fun getLocalUser() {
        repository.getLocalUser(UserInfoUserHandler(this), UserInfoShowErrorHandler(this))
        // Only a setPassword flag of exactly 1 sets true. Any other value, or a null login user,
        // leaves resultPasswordSet untouched rather than setting it to false.
        if (ARouter.getInstance().navigation(IUserService::class.java).getLoginUser()?.setPassword == 1) {
            resultPasswordSet.value = true
        }
    }

    fun getLocalProfessionSubject() {
        repository.getLocalProfessionSubject(UserInfoProfessionHandler(this), UserInfoDismissTipsHandler(this))
    }

    fun updateUserInfo(user: User) {
        uiState.showProcessed("正在更新用户信息")
        // The same User instance is passed on to the success handler.
        repository.updateUserInfo(user, UserInfoUpdateHandler(this, user), UserInfoErrorHandler(this))
    }

    fun setPassword(password: String) {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        // Without a user there is no id to send, so it reports error code "-1" and makes no
        // request.
        if (user == null) {
            uiState.showError("-1", "本地用户信息异常，不能设置密码")
            return
        }
        uiState.showProcessed("正在设置密码")
        // The plain password is not passed to the repository here; only the encryptPwd output
        // goes, together with the user id.
        repository.setPassword(user.id, PasswordUtils.encryptPwd(password),
            UserInfoPasswordSetHandler(this), UserInfoFailureHandler(this))
    }
}
