/*
 * Drives an online mock exam screen: each action starts a coroutine through the base view model's
 * `launch` and posts its outcome to one of several LiveData channels. Before doing any work, most
 * actions fetch the logged-in user from the user service that ARouter resolves, and some also
 * fetch the chosen profession. If either is missing, the action shows a UI error and returns. The
 * three repositories are created lazily when their getters are first read. Answer sheets are built
 * from question lists and saved locally before they are posted or returned.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter

import com.zallerel.hdf.exam.entity.OnlineMock
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import app.exam.repository.ExamAnswerSheetRepository
import app.exam.coroutine.OnlineMockRepoFactory
import app.exam.repository.ExamOnlineMockRepository
import app.exam.coroutine.ExamSyncRepoFactory
import app.exam.coroutine.joinExamCoroutine
import app.exam.coroutine.ComplementExamTask
import app.exam.coroutine.LastMockErrorHandler
import app.exam.coroutine.LastMockLoader
import app.exam.coroutine.joinResultCoroutine
import app.exam.coroutine.joinResultErrorHandler
import app.exam.repository.ExamSyncRepository
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.module_service.IUserService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamOnlineMockViewModel : BaseViewModelVm() {

    /**
     * Lazy delegates built from factory objects that receive this view model, so nothing is
     * created until the matching getter below is first read.
     */
    private val repositoryLazy = lazy(OnlineMockRepoFactory(this))

    private val questionRepositoryLazy = lazy(ExamSyncRepoFactory(this))

    private val sheetRepositoryLazy = lazy { ExamAnswerSheetRepository() }

    private val resultOnlineMock = MutableLiveData<OnlineMock>()
    val resultError = MutableLiveData<String>()
    val resultOnlineUnLock = MutableLiveData<Boolean>()
    val resultJoinError = MutableLiveData<String>()

    /**
     * Written only by createSheet, and only after the local save of the new sheet succeeds.
     */
    private val resultJoinSheet = MutableLiveData<QuestionAnswerSheet>()
    /**
     * Receives examSheet's result, which is null when the server returns no exam data.
     */
    val resultAnalysisResult = MutableLiveData<QuestionAnswerSheet>()
    val resultExamResultSheetId = MutableLiveData<String>()

    fun getAnalysisResult(): LiveData<QuestionAnswerSheet> = resultAnalysisResult
    fun getJoinResultError(): LiveData<String> = resultJoinError
    fun getJoinResult(): LiveData<QuestionAnswerSheet> = resultJoinSheet

    fun getOnlineMockResult(): MutableLiveData<OnlineMock> = resultOnlineMock
    fun getOnlineMockResultError(): MutableLiveData<String> = resultError
    fun getExamResultSheetId(): LiveData<String> = resultExamResultSheetId

    fun getOnlineUnLockResult(): LiveData<Boolean> = resultOnlineUnLock


    /**
     * Each read goes through the lazy delegate, and the first read triggers creation.
     */
    val questionRepository: ExamSyncRepository
        get() = questionRepositoryLazy.value

    val repository: ExamOnlineMockRepository
        get() = repositoryLazy.value

    val sheetRepository: ExamAnswerSheetRepository
        get() = sheetRepositoryLazy.value


    /**
     * 查询首次考试的答题结果
     */
    fun getExamResult(
        mockName: String,
        paperName: String,
        mockId: Long,
        paperId: Long
    ) {
        // Without a logged-in user this does nothing at all: it shows no progress and no error.
        ARouter.getInstance().navigation(IUserService::class.java).getUser()?.let {
            uiState.showProcessed("正在查询第一次考试产生的数据")
            launch(
                {
                    // The error callback's code is dropped; only the message reaches resultError.
                    resultAnalysisResult.postValue(
                        examSheet(it, mockId, paperId, paperName)
                    )
                },
                { _, message -> resultError.postValue(message) }
            )
        }
    }

    /**
     * 解锁模考
     */
    fun unlock(mockId: Long) {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        // Returns with error code "-1" before any coroutine starts.
        if (user == null) {
            uiState.showError("-1", "请先登录账号")
            return
        }

        // Only the success flag of the share-unlock call is posted; the result's data is not used.
        launch(
            { resultOnlineUnLock.postValue(repository.unlockMockByShare(mockId, user.id).isSuccess) }
        )
    }

    fun complementExam(
        mockName: String, paperName: String, mockId: Long, paperId: Long,
        type: String
    ) {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        val entity = ARouter.getInstance().navigation(IUserService::class.java).getProfession()
        // A chosen profession is required too, and this check shares one message with the login
        // case.
        if (user == null || entity == null) {
            uiState.showError("-1", "请先登录账号或重新选择专业")
            return
        }
        uiState.showProcessed("准备进入答题")
        // The task starts the make-up exam once it is accepted, else shows the refusal's message.
        launch(ComplementExamTask(this, user, mockId, paperId, type, mockName, paperName))
    }

    /**
     * 加入考试
     */
    fun joinResultModel(
        sheet: QuestionAnswerSheet,
        mockId: Long,
        paperId: Long,
        commitType: String
    ) {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        val entity = ARouter.getInstance().navigation(IUserService::class.java).getProfession()
        // The profession only gates this call; it is not passed to the coroutine.
        if (user == null || entity == null) {
            uiState.showError("-1", "请先登录账号或重新选择专业")
            return
        }
        // The paper's questions are downloaded and stored before the sheet goes to the analysis channel.
        launch({ joinResultCoroutine(user, mockId, paperId, commitType, sheet) }, { code, message -> joinResultErrorHandler(code, message) })
    }

    /**
     * 开始考试
     */
    fun joinExam(
        mockName: String,
        paperName: String,
        mockId: Long,
        paperId: Long,
        commitType: String,
        type: Int
    ) {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        val entity = ARouter.getInstance().navigation(IUserService::class.java).getProfession()
        // Both user and profession must be present, because the profession is passed into
        // joinExamCoroutine.
        if (user == null || entity == null) {
            uiState.showError("-1", "请先登录账号或重新选择专业")
            return
        }

        uiState.showProcessed("准备进入答题")
        // Loading questions, storing them (source 2) and creating the sheet share one coroutine;
        // an empty list or failed save reports through the join-error channel.
        launch(
            {
                // The sheet is built with the paper id as its menu id, named "mock-paper".
                joinExamCoroutine(user, mockId, paperId, commitType, entity, mockName, paperName, type)
            }
        )
    }

    /**
     * Builds a sheet from a loaded question list, saves it, and posts it on resultJoinSheet; any
     * failure goes to resultJoinError instead.
     */
    suspend fun createSheet(
        questionList: DataResult<List<Question>>,
        profession: ProfessionSubjectEntity?,
        menuId: Long,
        menuName: String,
        user: User,
        type: Int
    ) {
        val list = questionList.data
        // A null or empty list stops here, so no sheet is built or saved.
        if (list.isNullOrEmpty()) {
            resultJoinError.postValue("没有查到当前目录下的试题，生成答题卡失败")
            return
        }

        // The sheet is built on Dispatchers.IO, off the caller's dispatcher.
        val sheet: QuestionAnswerSheet = withContext(Dispatchers.IO) {
            QuestionAnswerSheet.create(questionList, profession, menuId, menuName, user, type)
        }
        val saveRme = sheetRepository.saveChapterSheet(sheet)

        // Both conditions must hold: a successful save returning 0 posts the sheet, while one
        // returning -1 posts "答题卡创建失败".
        if (saveRme.isSuccess && saveRme.data!! >= 0) {
            resultJoinSheet.postValue(sheet)
        } else {
            resultJoinError.postValue("答题卡创建失败")
        }
    }

    /**
     * 第一次考试的结果做成一张已交卷的答题卡（type 4）存到本地，供成绩页与解析打开
     */
    private suspend fun examSheet(user: User, mockId: Long, paperId: Long, paperName: String): QuestionAnswerSheet? {
        // Returns null when the server result carries no data, so nothing is saved.
        val result = repository.getExamResult(user.id, mockId, paperId).data ?: return null
        val profession = ARouter.getInstance().navigation(IUserService::class.java).getProfession()
        // The question list is wrapped in a successful DataResult with an empty message; paperId
        // serves as the menu id, and type 4 marks the sheet as already submitted.
        val sheet = QuestionAnswerSheet.create(DataResult(true, "", result.questionList), profession, paperId, paperName, user, 4)
        // Each question takes the answer and correctness from the first server answer with the
        // same questionId; questions with no match keep the values create gave them.
        sheet.questionList?.forEach { answer ->
            result.answerList?.firstOrNull { it.questionId == answer.questionId }?.let {
                answer.userAnswer = it.userAnswer
                answer.isRight = it.isRight
            }
        }
        sheet.score = result.score
        sheet.finishAnswerTime = result.finishTime
        val answers = sheet.questionList.orEmpty()
        // Example: 10 questions with 7 marked "Y", 2 marked "N" and 1 blank give answerNum 9,
        // rightQuestionNum 7 and errorQuestionNum 2.
        sheet.answerNum = answers.count { !it.userAnswer.isNullOrEmpty() }
        sheet.rightQuestionNum = answers.count { it.isRight == "Y" }
        sheet.errorQuestionNum = answers.count { it.isRight == "N" }
        // Uses the totalQuestionNum that create set, so with 10 questions and 7 right the rate is
        // 0.7; a total of 0 gives 0.0 instead of dividing by zero.
        sheet.rightRate = if (sheet.totalQuestionNum > 0) sheet.rightQuestionNum.toDouble() / sheet.totalQuestionNum else 0.0
        // The save result is not checked; the sheet is returned either way.
        sheetRepository.saveChapterSheet(sheet)
        return sheet
    }

    /**
     * 获取最近一次模考数据
     */
    fun getLastMock(mockId: Long) {
        val serve = ARouter.getInstance().navigation(IUserService::class.java)
        val user = serve.getUser()
        // User and profession may be null here and are passed on unchecked to LastMockLoader.
        val professionSubjectEntity = serve.getProfession()
        // A mock not found posts its message on the sheet-id channel, which the mock screen shows as empty.
        launch(LastMockLoader(this, professionSubjectEntity, user, mockId), LastMockErrorHandler(this))
    }


}
