/*
 * bindRegisterId looks up the current user through the router's IUserService. It then sends the
 * push registration id and that user's id to AgreementRepository, with handlers that ignore both
 * the result and any error.
 */
package com.zallerel.hdf.viewmodel

import app.callbacks.EmptyResultHandler
import app.callbacks.MainRepositoryFactory
import app.callbacks.StatusMessageIgnorer
import app.repository.AgreementRepository
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.module_service.IUserService

/**
 * 主页：把推送 id 绑定到登录的用户
 */
class MainViewModel : BaseViewModel() {

    /**
     * Created on first use by MainRepositoryFactory.
     */
    private val repository: AgreementRepository by lazy(MainRepositoryFactory(this))

    /**
     * 未登录时不绑定
     */
    fun bindRegisterId(registerId: String) {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser() ?: return
        repository.updatePushId(registerId, user.id, EmptyResultHandler, StatusMessageIgnorer)
    }
}
