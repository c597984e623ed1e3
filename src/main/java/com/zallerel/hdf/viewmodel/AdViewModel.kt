/*
 * requestAd posts whatever the repository's getSplashAd returns right away. It then starts a new
 * load through loadSplashAd, whose result goes to AdBannerObserver while errors go to
 * CodeMessageIgnorer.
 */
package com.zallerel.hdf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks.AdBannerObserver
import app.callbacks.AdRepositoryFactory
import app.callbacks.CodeMessageIgnorer
import app.repository.SplashAdRepository
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.module_public.entity.BannerEntity

/**
 * 闪屏广告：先给出上次缓存的广告，再取新的广告存起来（下次启动时显示）
 */
class AdViewModel : BaseViewModel() {

    val repository: SplashAdRepository by lazy(AdRepositoryFactory(this))

    private val adLiveData = MutableLiveData<BannerEntity>()

    fun getAdLiveData(): LiveData<BannerEntity> = adLiveData

    fun requestAd() {
        // postValue delivers on the main thread later, so this line may run on any thread.
        adLiveData.postValue(repository.getSplashAd())
        repository.loadSplashAd(AdBannerObserver(this), CodeMessageIgnorer)
    }
}
