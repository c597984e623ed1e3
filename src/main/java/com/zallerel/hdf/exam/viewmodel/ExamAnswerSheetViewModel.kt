/*
 * Drives the exam answer-sheet screen. It looks up the current user and subject through the
 * ARouter-provided IUserService and runs repository work in coroutines started by the base class's
 * launch. Results are published through LiveData. Sheet generation posts the new sheet id to
 * resultChapterSheetId, or an error text to resultChapterError. Lookups of earlier sheets post to
 * resultLastSheet or resultLastAnswerChapter. Methods that need a user send the app to the login
 * scheme route and return early when nobody is logged in.
 */
package com.zallerel.hdf.exam.viewmodel

import app.exam.coroutine.AnswerSheetRepositoryInitializer
import app.exam.coroutine.ChapterSheetCreator
import app.exam.coroutine.CollectSheetCreator
import app.exam.coroutine.generateErrorSheet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import app.exam.repository.ExamAnswerSheetRepository
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.module_service.IUserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamAnswerSheetViewModel : BaseViewModelVm() {
    /**
     * The fields are public and mutable, while the getters below hand out the same objects typed
     * as read-only LiveData.
     */
    val resultChapterSheetId = MutableLiveData<String>()
    val resultChapterError = MutableLiveData<String>()
    /**
     * Pairs the menu that was asked about with the sheet found for it, or with null when no sheet
     * was found or the lookup failed.
     */
    val resultLastSheet =
        MutableLiveData<Pair<QuestionMenuResult, QuestionAnswerSheet?>>()
    val resultLastAnswerChapter = MutableLiveData<QuestionAnswerSheet>()

    fun getChapterGenerateResult(): LiveData<String> {
        return resultChapterSheetId
    }

    fun getChapterResultError(): LiveData<String> {
        return resultChapterError
    }

    fun getLastAnswerChapter(): LiveData<QuestionAnswerSheet> {
        return resultLastAnswerChapter
    }


    /**
     * A missing subject or user falls back to id 0, so the query still runs instead of redirecting
     * to login. The result's data is posted as-is, which may be null.
     */
    fun getLastAnswerResult() {
        val subjectId = ARouter.getInstance().navigation(IUserService::class.java).currentSubject()?.subjectId ?: 0L
        val userId = ARouter.getInstance().navigation(IUserService::class.java).currentUser()?.id ?: 0L
        launch({
            val result = repository.getChapterSheet(subjectId, userId)
            resultLastAnswerChapter.postValue(result.data)
        }, isCheckNetwork = false)
    }


    /**
     * Built on first use by the initializer that receives this view model.
     */
    val repository: ExamAnswerSheetRepository by lazy(AnswerSheetRepositoryInitializer(this))

    /**
     * Unlike the other generators, the launched block calls the top-level generateErrorSheet with
     * this view model. menuId defaults to 0 when the caller passes no menu.
     */
    fun generateErrorSheet(menuName: String, menuId: Long = 0) {
        val userService = ARouter.getInstance().navigation(IUserService::class.java)
        val user = userService.currentUser()
        val profession = userService.currentSubject()
        // Not logged in: open the login scheme instead
        if (user == null) {
            ARouter.getInstance().build("/main/scheme").withInt("delegateAction", 0x8F3)
                .navigation()
            return
        }
        launch({ generateErrorSheet(this, profession, user, menuId, menuName) }, isCheckNetwork = false)
    }

    fun generateCollectSheet(menuName: String, menuId: Long = 0) {
        val userService = ARouter.getInstance()
            .navigation(IUserService::class.java)
        val user = userService.currentUser()
        val profession = userService.currentSubject()
        if (user == null) {
            ARouter.getInstance().build("/main/scheme").withInt("delegateAction", 0x8F3)
                .navigation()
            return
        }
        launch(CollectSheetCreator(this, profession, user, menuId, menuName), isCheckNetwork = false)
    }

    fun getResultLastSheet(): LiveData<Pair<QuestionMenuResult, QuestionAnswerSheet?>> {
        return resultLastSheet
    }

    /**
     * This is a two-step lookup: an unfinished exam sheet for the menu wins. If there is none,
     * getChapterLastUnDoneSheet is called, which repeats the login check and shows its own tip.
     */
    fun getChapterLastUnFinishSheet(questionMenuResult: QuestionMenuResult) {
        val userService = ARouter.getInstance()
            .navigation(IUserService::class.java)
        val user = userService.currentUser()
        val profession = userService.currentSubject()
        if (user == null) {
            ARouter.getInstance().build("/main/scheme").withInt("delegateAction", 0x8F3)
                .navigation()
            return
        }
        uiState.showProcessed("查找是否有未结束答题记录")
        launch({
            val result = repository.getSheetOfExam(profession?.subjectId ?: 0L, user.id, questionMenuResult.id)
            val sheet = result.data
            // Only a non-null sheet is posted here, so a null sheet can reach observers only
            // through the fallback method.
            if (sheet != null) {
                uiState.dismissTips()
                resultLastSheet.postValue(Pair(questionMenuResult, sheet))
            } else {
                // No unfinished sheet: fall back to the last undone one
                getChapterLastUnDoneSheet(questionMenuResult)
            }
        }, isCheckNetwork = false)
    }


    fun getChapterLastUnDoneSheet(result: QuestionMenuResult) {
        val userService = ARouter.getInstance()
            .navigation(IUserService::class.java)
        val user = userService.currentUser()
        val profession = userService.currentSubject()
        if (user == null) {
            ARouter.getInstance().build("/main/scheme").withInt("delegateAction", 0x8F3)
                .navigation()
            return
        }
        uiState.showProcessed("正在查找上次是否有未做完的记录")
        // The second lambda handles failures by dismissing the tip and posting a null sheet. This
        // way a failed lookup still reports no sheet for the requested menu.
        launch(
            {
                val sheetResult = repository.getSheetOfChapter(profession?.subjectId ?: 0L, user.id, result.id)
                uiState.dismissTips()
                resultLastSheet.postValue(Pair(result, sheetResult.data))
            },
            { _, _ ->
                uiState.dismissTips()
                resultLastSheet.postValue(Pair(result, null))
            },
            false
        )
    }

    /**
     * Saves a sheet the caller has already built. Only a successful save publishes its id, and a
     * failure just clears the tip.
     */
    fun generateChapterSheet(questionAnswerSheet: QuestionAnswerSheet) {
        launch(
            {
                val result = repository.saveChapterSheet(questionAnswerSheet)
                if (result.isSuccess) {
                    resultChapterSheetId.postValue(questionAnswerSheet.id)
                }
            },
            { _, _ ->
                uiState.dismissTips()
            },
            false
        )
    }

    fun generateChapterSheet(menuId: Long, menuName: String) {
        val userService = ARouter.getInstance()
            .navigation(IUserService::class.java)
        val currentUser: User? = userService.currentUser()
        val profession = userService.currentSubject()
        if (currentUser == null) {

            ARouter.getInstance()
                .build("/main/scheme")
                .withInt("delegateAction", 0x8F3)
                .navigation()

            return
        }
        // The creator object receives the subject, the menu and the logged-in user, and launch
        // runs it in place of a lambda.
        launch(ChapterSheetCreator(this, profession, menuId, menuName, currentUser), isCheckNetwork = false)
    }


    // Builds the answer sheet off the main thread, saves it and publishes its id
    suspend fun createSheet(
        questionList: DataResult<List<Question>>?,
        profession: ProfessionSubjectEntity?,
        menuId: Long,
        menuName: String?,
        user: User?,
        type: Int
    ) {
        val data = questionList?.data
        // A null result, null data and an empty list all end here. The tip is cleared and an error
        // message is posted instead of an id.
        if (data == null || data.isEmpty()) {
            uiState.dismissTips()
            resultChapterError.postValue("没有查到当前目录下的试题，生成答题卡失败")
            return
        }
        // QuestionAnswerSheet.create runs on the Default dispatcher, so building the sheet from
        // the question list happens off the calling thread.
        val answerSheet = withContext(Dispatchers.Default) {
            QuestionAnswerSheet.create(questionList, profession, menuId, menuName, user, type)
        }
        val result = repository.saveChapterSheet(answerSheet)
        // Both conditions must hold. For example, a successful result with data 0 posts the id,
        // while data -1 posts nothing. The tip is cleared either way.
        if (result.isSuccess && result.data!! >= 0) {
            resultChapterSheetId.postValue(answerSheet.id)
        }
        uiState.dismissTips()
    }

}
