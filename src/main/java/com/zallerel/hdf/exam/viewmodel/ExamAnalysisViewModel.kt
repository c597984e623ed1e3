/*
 * A view model that loads an exam analysis, paper-assembly suggestions and banners, and publishes
 * each result into its own MutableLiveData. The analysis and suggestion loads look up the current
 * user through the ARouter user service. When there is no user they report a login error on
 * uiState and launch nothing. Work runs through the base class's launch, with helper classes that
 * receive this view model so they can post into its internal LiveData fields.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zallerel.hdf.exam.entity.ExamAnalysis
import com.zallerel.hdf.exam.entity.ExamAnalysisSuggest
import app.exam.coroutine.AnalysisBannerCoroutine
import app.exam.coroutine.AnalysisBannerErrorHandler
import app.exam.coroutine.AnalysisErrorHandler
import app.exam.coroutine.AnalysisFetchCoroutine
import app.exam.coroutine.AnalysisRepositoryProvider
import app.exam.coroutine.SuggestResultTask
import app.exam.repository.ExamAnalysisRepository
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter

class ExamAnalysisViewModel : BaseViewModelVm() {
    /**
     * Built on first access by the provider object, which is given this view model.
     */
    internal val repository: ExamAnalysisRepository by lazy(AnalysisRepositoryProvider(this))
    internal val resultSuggest = MutableLiveData<ExamAnalysisSuggest>()
    internal val resultAnalysis = MutableLiveData<ExamAnalysis>()
    internal val resultSuggestError = MutableLiveData<String>()
    internal val resultBanner = MutableLiveData<List<BannerEntity>>()


    //获取组卷建议
    fun getSuggestResult() {
        val user: User? = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        // The saved profession subject may be null; it is passed on to the task as is.
        val cacheResult: ProfessionSubjectEntity? =
            ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()


        // Checked before launching, so no coroutine starts for a signed-out user.
        if (user == null) {
            uiState.showError("", "请先登录账号")
            return
        }
        launch({
            // Failures are caught inside the coroutine and posted as the exception message, which
            // may be null.
            try {
                SuggestResultTask(this, user, cacheResult).invoke()
            } catch (e: Exception) {
                resultSuggestError.postValue(e.message)
            }
        })
    }


    //获取分析结果
    fun getAnalysis() {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (user == null) {
            uiState.showError("", "请先登录账号")
            return
        }
        // Unlike getSuggestResult, errors here go to a separate handler instead of an inline
        // try/catch.
        launch(AnalysisFetchCoroutine(this, user), AnalysisErrorHandler(this))
    }

    fun getAnalysisResult(): LiveData<ExamAnalysis> {
        return resultAnalysis
    }

    fun getAnalysisSuggestError(): LiveData<String> = resultSuggestError
    fun getAnalysisSuggestResult(): LiveData<ExamAnalysisSuggest> = resultSuggest

    fun getBanner() {
        // A failure posts null, so banner observers must handle a null list.
        launch(AnalysisBannerCoroutine(this), AnalysisBannerErrorHandler(this))
    }

    /**
     * Returns the mutable holder, so callers can also post banner values.
     */
    fun getBannerResult(): MutableLiveData<List<BannerEntity>> = resultBanner


}
