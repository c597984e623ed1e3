/*
 * Backs the settings screen; logout sends a push-id update for the given user through a repository
 * created lazily from this ViewModel.
 */
package com.zallerel.hdf.me.viewmodel

import app.me.viewmodel.callbacks.EmptyErrorCallback
import app.me.viewmodel.callbacks.EmptyResultCallback
import app.me.viewmodel.callbacks.SettingRepositoryFactory
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel

/**
 * 设置页
 */
class SettingViewModel : BaseViewModel() {
    private val repository by lazy(SettingRepositoryFactory(this))

    /**
     * 退出登录：解除该用户与本机推送 id 的绑定（请求不随页面关闭取消，结果不处理）
     */
    fun logout(userId: Long) {
        repository.updatePushId("", userId, EmptyResultCallback, EmptyErrorCallback)
    }
}
