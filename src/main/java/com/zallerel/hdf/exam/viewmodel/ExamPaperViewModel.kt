package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.MutableLiveData
import app.exam.coroutine.ExamPaperLoadCoroutine
import app.exam.coroutine.ExamPaperLoadErrorHandler
import app.exam.coroutine.ExamPaperRepositoryProvider
import app.exam.coroutine.bannerErrorCoroutine
import app.exam.coroutine.bannerLoader
import app.exam.repository.ExamPaperRepository
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.entity.ExamPaper
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.module_service.IUserService

/**
 * 精品试卷首页：轮播图与分页的试卷列表
 */
class ExamPaperViewModel : BaseViewModelVm() {

    val repository: ExamPaperRepository by lazy(ExamPaperRepositoryProvider(this))

    val resultBanner = MutableLiveData<List<BannerEntity>?>()
    val dataEvent = MutableLiveData<LoadDataEvent<List<ExamPaper>>>()
    val errorEvent = MutableLiveData<LoadErrorEvent>()

    var pageNum = 1
    val pageSize = 10

    fun fetchRepository() = repository

    fun loadBanner() {
        launch({ bannerLoader(this) }, { code, message -> bannerErrorCoroutine(this, code, message) })
    }

    fun refresh() {
        pageNum = 1
        loadData(false)
    }

    fun loadMore() {
        pageNum++
        loadData(true)
    }

    private fun loadData(isLoadMore: Boolean) {
        val entity = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
        launch(ExamPaperLoadCoroutine(this, entity, isLoadMore), ExamPaperLoadErrorHandler(this, isLoadMore))
    }
}
