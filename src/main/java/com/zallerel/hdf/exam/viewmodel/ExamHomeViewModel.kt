/*
 * Holds just two LiveData, the banner list and a flag for a failed load; nothing in this class
 * fills them.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.module_public.entity.BannerEntity

/**
 * The older exam home's view model (exam.ui.main): its banners, and a flag when they fail to load.
 */
class ExamHomeViewModel : BaseViewModel() {

    val bannerList: MutableLiveData<List<BannerEntity>?> = MutableLiveData()

    val bannerLoadFailed: MutableLiveData<Boolean> = MutableLiveData()
}
