/*
 * Pages through the user's own papers: refresh resets pageIndex to 1, loadMore raises it, and both
 * launch PaperLoadDataCoroutine with the current subject and user. The page observes loadDataEvent
 * and loadErrorEvent.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.MutableLiveData
import app.exam.coroutine.LoadDataErrorHandler
import app.exam.coroutine.PaperLoadDataCoroutine
import app.exam.coroutine.paperMeRepositoryProvider
import app.exam.repository.ExamPaperRepository
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.entity.ExamPaper
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.module_service.IUserService

/**
 * 我的精品试卷（分页）
 */
class ExamPaperMeViewModel : BaseViewModelVm() {

    val repository: ExamPaperRepository by lazy(paperMeRepositoryProvider(this))

    val loadDataEvent = MutableLiveData<LoadDataEvent<List<ExamPaper>>>()
    val loadErrorEvent = MutableLiveData<LoadErrorEvent>()

    var pageIndex = 1
    val pageSize = 10

    fun refresh() {
        pageIndex = 1
        loadData(false)
    }

    fun loadMore() {
        pageIndex++
        loadData(true)
    }

    private fun loadData(isLoadMore: Boolean) {
        val service = ARouter.getInstance().navigation(IUserService::class.java)
        val subject = service.getProfessionSubject()
        val user = service.getUser()
        // Subject and user are passed on even when null; unlike the mock list, nothing here checks
        // them first.
        launch({ PaperLoadDataCoroutine(this, subject, user, isLoadMore)() },
            { code, message -> LoadDataErrorHandler(this, isLoadMore)(code, message) })
    }
}
