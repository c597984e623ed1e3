/*
 * Handles agreement versions through the repository. One call asks the user service, found through
 * ARouter, for the current user and login record, and passes the user id with callbacks to the
 * repository. The other fetches the latest version.
 */
package com.zallerel.hdf.viewmodel

import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import app.callbacks.*
import app.repository.AgreementRepository
import com.zallerel.module_public.module_service.IUserService

class AgreementViewModel : BaseViewModel() {

    /**
     * Created on first access to repository, with this view model passed to the factory.
     */
    private val repository: AgreementRepository by lazy(AgreementRepositoryFactory(this))


    /**
     * 更新用户协议版本
     */
    fun updateAgreementVersion(){
        //获取用户信息
        val userService = ARouter.getInstance().navigation(IUserService::class.java)
        val user = userService.getUser()
        val userLoginEntity = userService.getUserLoginEntity()
        // If either the user or the login record is null, no request is sent and no callback runs.
        if (user != null && userLoginEntity != null) {
            val userId = user.id
            repository.updateAgreementVersion(
                userId,
                AgreementAcceptHandler(this, userLoginEntity, userService),
                ErrorMessageIgnorer
            )
        }
    }

    fun getNewAgreementVersion(){
        repository.fetchLatestAgreementVersion(
            AgreementVersionSaver,
            CodeMessageIgnorer
        )
    }
}
