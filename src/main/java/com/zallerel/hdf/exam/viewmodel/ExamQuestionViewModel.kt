/*
 * Loads exam question sets for the logged-in user in several modes, and adds, removes and reports
 * favorites and feedback for single questions. Each loader shows a processing state, looks up the
 * local user through ARouter's IUserService, stops with showError when the user is absent, and
 * passes the repository the shared success and error lambdas. On success the list goes to
 * repository.checkQuestions together with a QuestionListCallback built from this view model and
 * the raw result. Favorite calls pass FavoriteResultHandler or FavoriteToggleCallback built from
 * this and the question, and on failure they only show a toast.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel

import com.alibaba.android.arouter.launcher.ARouter
import app.exam.coroutine.FavoriteResultHandler
import app.exam.coroutine.FavoriteToggleCallback
import app.exam.coroutine.QuestionListCallback
import com.zallerel.hdf.exam.entity.LocalQuestionResult
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.repository.ExamRepository
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.module_service.IUserService

class ExamQuestionViewModel : BaseViewModel() {

    /**
     * Lazy, so the repository is built with viewModelScope on first use rather than at
     * construction.
     */
    private val repository by lazy {
        ExamRepository(viewModelScope)
    }
    val questionResult = MutableLiveData<LocalQuestionResult>()

    val loadError = MutableLiveData<LoadErrorEvent>()

    /**
     * Both collect and uncollect post the question here, its favoritesId 1 after a collect and 0
     * after an uncollect.
     */
    val collectResult = MutableLiveData<Question>()

    var lastIndex = -1

    /**
     * 题目加载成功后的回调：先存入本地题库，存好后发出题目 id
     */
    private val success: (ResultDataBase<List<Question>>) -> Unit = { result ->
        repository.checkQuestions(result.entity ?: emptyList(), QuestionListCallback(this, result))
    }

    /**
     * 题目加载失败后的回调
     */
    private val error: (String, String) -> Unit = { code, message ->
        uiState.showError(code, message)
    }

    /**
     * Returns the repository's own loading-state LiveData, so observers see whatever state the
     * repository posts.
     */
    fun resetAllQuestionAnswer(): MutableLiveData<Boolean> = repository.getLoadingState()

    /**
     * 按类型加载题目
     */
    fun getAllQuestion(pointId: Long, type: Int) {
        uiState.showProcessed("正在加载题数据，请稍等")
        // With no local user, showError replaces the processing state and no request is made.
        val localUser = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (localUser == null) {
            uiState.showError("-1", "本地登录信息异常，重新登录试试")
            return
        }
        // Also used by getErrorRedo, getMockList, getQuestionComplex and getCollectQuestion: the
        // same success and error lambdas, so every mode ends in checkQuestions or showError.
        repository.fetchQuestionListByType(type, localUser.id, pointId, success, error)
    }

    fun getErrorRedo(type: Int) {
        uiState.showProcessed("正在加载题数据，请稍等")
        /**
         * 必须先判断有无本地用户；
         * 并取出本地用户信息，
         * 再判断用户有无选择专业
         */
        val localUser = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        // Both lookups happen before either check, but the user is tested first, so when both are
        // missing the login message is the one shown.
        val professionSubject = ARouter.getInstance()
            .navigation(IUserService::class.java).getProfessionSubject()
        if (localUser == null) {
            uiState.showError("-1", "本地登录信息异常，重新登录试试")
            return
        }
        if (professionSubject == null) {
            uiState.showError("-1", "未检测到您选择的专业，请重新选择专业试试")
            return
        }
        // Keyed by the selected profession's subjectId instead of a point id.
        repository.fetchQuestionsByMode(type, localUser.id, professionSubject.subjectId, success, error)
    }

    fun getMockList(questionExamId: Long) {
        uiState.showProcessed("正在加载题数据，请稍等")
        val localUser = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (localUser == null) {
            uiState.showError("-1", "本地登录信息异常，重新登录试试")
            return
        }
        // Only the exam id and user id are needed; no profession has to be selected.
        repository.fetchPaidQuestions(questionExamId, localUser.id, success, error)
    }

    fun getQuestionComplex(pointId: Long, type: Int) {
        uiState.showProcessed("正在加载题数据，请稍等")
        val localUser = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (localUser == null) {
            uiState.showError("-1", "本地登录信息异常，重新登录试试")
            return
        }
        repository.fetchQuestionList(type, localUser.id, pointId, success, error)
    }

    fun getCollectQuestion() {
        uiState.showProcessed("正在加载题数据，请稍等")
        val localUser = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (localUser == null) {
            uiState.showError("-1", "本地登录信息异常，重新登录试试")
            return
        }
        // The profession is read only after the user check passes.
        val professionSubject = ARouter.getInstance()
            .navigation(IUserService::class.java).getProfessionSubject()
        if (professionSubject == null) {
            uiState.showError("-1", "未检测到您选择的专业，请重新选择专业试试")
            return
        }
        repository.fetchQuestionsByTopic(localUser.id, professionSubject.subjectId, success, error)
    }


    /**
     * 添加收藏
     */
    fun collectQuestion(question: Question, pointId: Long) {
        // The toast is shown before validation, so it appears even when the call then aborts.
        uiState.showToast("正在添加收藏")
        val localUser = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        val professionSubject = ARouter.getInstance()
            .navigation(IUserService::class.java).getProfessionSubject()
        if (localUser == null) {
            uiState.showError("-1", "本地登录信息异常，重新登录试试")
            return
        }
        if (professionSubject == null) {
            uiState.showError("-1", "未检测到您选择的专业，请重新选择专业试试")
            return
        }
        // The failure lambda ignores the code and only toasts the message, unlike the loaders,
        // which route errors to showError.
        repository.updateStatus(localUser.id, professionSubject.subjectId, question.id, pointId,
            FavoriteResultHandler(this, question),
            { _, message -> uiState.showToast(message) })
    }

    /**
     * 取消收藏
     */
    fun unCollectQuestion(question: Question) {
        // Removing a favorite needs only the question id and user id, with no profession or point
        // id.
        uiState.showToast("正在删除收藏")
        val localUser = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (localUser == null) {
            uiState.showError("-1", "本地登录信息异常，重新登录试试")
            return
        }
        repository.submitAction(question.id, localUser.id,
            FavoriteToggleCallback(this, question),
            { _, message -> uiState.showToast(message) })
    }

    /**
     * 试题反馈信息
     */
    fun feedback(questionId: Long, content: String) {
        uiState.showToast("已提交")
        val localUser = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        // A missing user gives a toast here, not showError.
        if (localUser == null) {
            uiState.showToast("本地登录信息异常，重新登录试试")
            return
        }
        // Both callbacks are empty, so neither success nor failure of the submission reaches the
        // UI.
        repository.submitContent(questionId, content, localUser.id,
            { }, { _, _ -> })
    }
}
