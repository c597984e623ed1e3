/*
 * Drives the mock-exam list page. Header statistics and paged answer sheets load through launch,
 * with coroutine and handler objects that receive this view model. Creating, opening, deleting and
 * submitting a sheet each first put uiState into a progress state with a message, and then launch
 * the matching task. Paging relies on pageIndex, which refresh and loadMore set before the load
 * begins.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.exam.coroutine.CommitSheetErrorHandler
import app.exam.coroutine.CommitSheetFetch
import app.exam.coroutine.CreatePaperErrorHandler
import app.exam.coroutine.CreatePaperFetch
import app.exam.coroutine.JoinAnswerCoroutine
import app.exam.coroutine.JoinAnswerTask
import app.exam.coroutine.LoadDataTask
import app.exam.coroutine.MockHeaderDataCoroutine
import app.exam.coroutine.MockHeaderErrorHandler
import app.exam.coroutine.MockLoadErrorHandler
import app.exam.coroutine.MockRemovePaperErrorHandler
import app.exam.coroutine.MockRepositoryInit
import app.exam.coroutine.MockRepositoryProvider
import app.exam.coroutine.removePaper
import app.exam.repository.ExamAnswerSheetRepository
import app.exam.repository.ExamRepository3
import cn.torlaro.module_arch.architecture.mvvm.UiStateResource
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.entity.MockHeaderDataEntity
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.module_service.IUserService

/**
 * 模拟考试：头部统计、分页的模考答题卡、生成（笔试 1、技能 3）、删除、打开与提交
 */
class ExamMockViewModel : BaseViewModelVm() {

    /**
     * Built on first access by MockRepositoryProvider, which receives this view model;
     * examRepository returns this same instance.
     */
    val repository: ExamRepository3 by lazy(MockRepositoryProvider(this))

    val examRepository: ExamRepository3
        get() = repository

    val answerSheetRepository: ExamAnswerSheetRepository by lazy(MockRepositoryInit(this))

    val resource: UiStateResource
        get() = uiState

    val headerData: LiveData<MockHeaderDataEntity> = MutableLiveData()
    val loadData = MutableLiveData<LoadDataEvent<List<QuestionAnswerSheet>>>()
    val loadError = MutableLiveData<LoadErrorEvent>()
    /**
     * Same object as loadError, so observers of either one see the same events.
     */
    val loadErrorEvent: MutableLiveData<LoadErrorEvent>
        get() = loadError
    val resultPaper = MutableLiveData<Boolean>()
    val removePaperResult = MutableLiveData<Int>()
    val answerSheetLiveData = MutableLiveData<QuestionAnswerSheet>()

    /**
     * The sheet list's page counter: refresh sets it to 1, and loadMore raises it before the load
     * is launched.
     */
    var pageIndex = 1

    fun loadHeader() {
        val service = ARouter.getInstance().navigation(IUserService::class.java)
        // Without a subject or a user, the header load is skipped silently, while the list and
        // paper loads report an error instead.
        val subject = service.getProfessionSubject() ?: return
        val user = service.getUser() ?: return
        launch(MockHeaderDataCoroutine(this, subject, user), MockHeaderErrorHandler(this))
    }

    fun refresh() {
        pageIndex = 1
        loadSheets(false)
    }

    fun loadMore() {
        pageIndex++
        loadSheets(true)
    }

    private fun loadSheets(isLoadMore: Boolean) {
        val service = ARouter.getInstance().navigation(IUserService::class.java)
        val subject = service.getProfessionSubject()
        val user = service.getUser()
        if (subject == null || user == null) {
            // The event carries isLoadMore, which ties the failure to either a refresh or a
            // load-more.
            loadError.value = LoadErrorEvent(isLoadMore, "-1", "请先登录账号或重新选择专业")
            return
        }
        launch({ LoadDataTask(this, subject, user, isLoadMore)() }, MockLoadErrorHandler(this, isLoadMore))
    }

    /**
     * 生成一份模考试卷：1 笔试，3 技能；成功后 resultPaper 通知刷新列表
     */
    fun loadData(type: Int) {
        val service = ARouter.getInstance().navigation(IUserService::class.java)
        val subject = service.getProfessionSubject()
        val user = service.getUser()
        if (subject == null || user == null) {
            // Paper creation reports its failure through uiState rather than through loadError.
            uiState.showError("-1", "请先登录账号或重新选择专业")
            return
        }
        uiState.showProcessed("正在生成试卷")
        launch({ CreatePaperFetch(this, type, subject, user)() }, CreatePaperErrorHandler(this))
    }

    fun onSheetClick(sheet: QuestionAnswerSheet) {
        uiState.showProcessed("正在获取答题卡")
        // The error lambda passes code and message to a new JoinAnswerTask built for this view
        // model.
        launch(JoinAnswerCoroutine(this, sheet), { code, message -> JoinAnswerTask(this)(code, message) })
    }

    fun deleteSheet(id: String, position: Int) {
        uiState.showProcessed("正在删除")
        // removePaper gets the list position as well as the sheet id.
        launch({ removePaper(id, position) }, MockRemovePaperErrorHandler(this))
    }

    fun commitExam(sheet: QuestionAnswerSheet) {
        uiState.showProcessed("正在提交答题数据")
        launch({ CommitSheetFetch(this, sheet)() }, { code, message -> CommitSheetErrorHandler(this)(code, message) })
    }
}
