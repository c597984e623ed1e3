/*
 * Loads the practice and paper statistics together with the per-paper analysis list. Every load
 * launches paperAnalysisLoader and PaperAnalysisErrorHandler with the current subject and user,
 * and the page reads the results through the getters typed as LiveData.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.exam.coroutine.PaperAnalysisErrorHandler
import app.exam.coroutine.PaperAnalysisRepositoryProvider
import app.exam.coroutine.paperAnalysisLoader
import app.exam.repository.ExamPaperRepository
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.entity.PaperAnalysis
import com.zallerel.hdf.exam.entity.PaperAnalysisData
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.module_service.IUserService

/**
 * 试卷分析：练习与套卷统计，及每套试卷的分析（一次取全）
 */
class PaperAnalysisViewModel : BaseViewModelVm() {

    val repository: ExamPaperRepository by lazy(PaperAnalysisRepositoryProvider(this))

    val resultPaperAnalysis = MutableLiveData<PaperAnalysis>()
    val resultLoadData = MutableLiveData<LoadDataEvent<List<PaperAnalysisData>>>()
    val resultError = MutableLiveData<LoadErrorEvent>()
    val errorEvent: MutableLiveData<LoadErrorEvent>
        get() = resultError

    fun getAnalysisResult(): LiveData<PaperAnalysis> = resultPaperAnalysis
    fun getPaperData(): LiveData<LoadDataEvent<List<PaperAnalysisData>>> = resultLoadData
    fun getLoadError(): LiveData<LoadErrorEvent> = resultError

    fun refreshData() {
        // There is no page counter: refresh and loadMore launch the same loader and differ only in
        // the isLoadMore flag passed to it and to the error handler.
        loadData(false)
    }

    /** 分析数据一次取全，没有下一页 */
    fun loadMore() {
        loadData(true)
    }

    private fun loadData(isLoadMore: Boolean) {
        val service = ARouter.getInstance().navigation(IUserService::class.java)
        val subject = service.getProfessionSubject()
        val user = service.getUser()
        launch({ paperAnalysisLoader(this, subject, user, isLoadMore) }, PaperAnalysisErrorHandler(this, isLoadMore))
    }
}
