/*
 * Backs the exam index page. Each load method starts a coroutine through launch, with a loader and
 * an error handler that receive this view model. The page observes the profession, banner and
 * exam-time LiveData, and the child pages share the syncing flag.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.MutableLiveData
import app.exam.coroutine.ExamIndexBannerLoader
import app.exam.coroutine.ExaminationTimeLoader
import app.exam.coroutine.IndexBannerErrorHandler
import app.exam.coroutine.indexRepositoryProvider
import app.exam.coroutine.professionCoroutine
import com.zallerel.hdf.exam.entity.ExaminationTime
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import exam.data.repository.ExamAnalysisDataApi

/**
 * 考试首页：专业、考试时间、banner，以及子页面共用的同步状态
 */
class ExamIndexViewModel : BaseViewModelVm() {

    val analysisDataApi: ExamAnalysisDataApi by lazy { indexRepositoryProvider() }

    val profession = MutableLiveData<ProfessionSubjectEntity>()

    private val bannerData = MutableLiveData<List<BannerEntity>>()

    private val examTime = MutableLiveData<ExaminationTime>()

    //试题或记录同步中
    val syncing = MutableLiveData<Boolean>(false)

    /**
     * Returns the mutable instance itself, so callers can also set values on it.
     */
    fun getBannerData() = bannerData

    fun getExamTime() = examTime

    fun loadProfession() {
        // The other two loads leave the network-check flag at launch's default.
        launch({ professionCoroutine() }, isCheckNetwork = false)
    }

    fun loadBanner() {
        launch(ExamIndexBannerLoader(this), IndexBannerErrorHandler(this))
    }

    fun loadExaminationTime() {
        launch(ExaminationTimeLoader(this))
    }
}
