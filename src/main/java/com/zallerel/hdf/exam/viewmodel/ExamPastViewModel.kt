/*
 * Loads either past mock exams or the user's own mocks, as chosen by isMe, in pages of ten. The
 * subject, user, page mode and isMe all go to top-level loadData and handleError functions, and
 * the page observes the results through the two getters typed as LiveData.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.exam.coroutine.PastRepositoryFactory
import app.exam.coroutine.handleError
import app.exam.coroutine.loadData
import app.exam.repository.ExamOnlineMockRepository
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.entity.PastMock
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.module_service.IUserService

/**
 * 往期模考与我的模考（isMe）列表
 */
class ExamPastViewModel : BaseViewModelVm() {

    val repository: ExamOnlineMockRepository by lazy(PastRepositoryFactory(this))

    val loadDataEvent = MutableLiveData<LoadDataEvent<List<PastMock>>>()
    val loadErrorEvent = MutableLiveData<LoadErrorEvent>()

    var currentPage = 1
    val pageSize = 10

    fun pastMockData(): LiveData<LoadDataEvent<List<PastMock>>> = loadDataEvent
    fun pastMockState(): LiveData<LoadErrorEvent> = loadErrorEvent

    /**
     * Nothing here stores which list is shown, so later loadMore calls must pass the same isMe.
     */
    fun loadPastMock(isMe: Boolean) {
        currentPage = 1
        load(isMe, false)
    }

    fun loadMore(isMe: Boolean) {
        currentPage++
        load(isMe, true)
    }

    private fun load(isMe: Boolean, isLoadMore: Boolean) {
        val service = ARouter.getInstance().navigation(IUserService::class.java)
        val subject = service.getProfessionSubject()
        val user = service.getUser()
        // Unlike the other lists' loaders, loadData and handleError don't receive this view model.
        launch({ loadData(isMe, subject, user, isLoadMore) }, { code, message -> handleError(isLoadMore, code, message) })
    }
}
