/*
 * Loads one paper's analysis detail. The success and error callbacks of the launched coroutine
 * receive this view model, and the page reads analysisDetail and analysisError through the two
 * getters typed as plain LiveData.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.exam.coroutine.AnalysisDetailRepositoryFactory
import app.exam.coroutine.examPaperAnalysisDetailCoroutine
import app.exam.coroutine.examPaperAnalysisDetailErrorHandler
import app.exam.repository.ExamPaperRepository
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.entity.AnalysisDetail
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.module_service.IUserService

/**
 * 一套精品试卷的分析详情
 */
class ExamPaperAnalysisDetailViewModel : BaseViewModelVm() {

    val repository: ExamPaperRepository by lazy(AnalysisDetailRepositoryFactory(this))

    val analysisDetail = MutableLiveData<AnalysisDetail>()
    val analysisError = MutableLiveData<String>()

    fun analysisDetailData(): LiveData<AnalysisDetail> = analysisDetail
    fun errorData(): LiveData<String> = analysisError

    fun loadAnalysisDetail(paperId: Long) {
        // The user may be null here; it is passed on unchecked, together with paperId.
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        launch({ examPaperAnalysisDetailCoroutine(this, user, paperId) },
            { code, message -> examPaperAnalysisDetailErrorHandler(this, code, message) })
    }
}
