/*
 * Exposes exam answer-sheet operations to the UI: loading and deleting a sheet, finishing and
 * updating answers, loading questions, recording wrong answers, favourites and feedback. Each
 * public method hands a suspend helper from app.exam.coroutine to the base class's launch,
 * sometimes with an error handler. Results and errors reach observers through the MutableLiveData
 * fields. The repository is built lazily and shared through several equivalent accessors. Answer
 * judging runs synchronously in recountResult, which sets each answer's isRight to "Y", "N" or
 * null.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionCollect
import app.exam.coroutine.*
import app.exam.repository.ExamAnswerRepository
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.module_service.IUserService

class ExamAnswerViewModel : BaseViewModelVm() {
    /**
     * The factory runs on the first read through any of the four accessors below, and all of them
     * return that one cached instance afterwards.
     */
    private val repositoryLazy = lazy(ExamAnswerRepositoryFactory(this))

    val repository: ExamAnswerRepository get() = repositoryLazy.value
    val repositoryOf: ExamAnswerRepository get() = repository
    fun repository() = repository
    fun getRepositoryInternal() = repository

    val sheetInfo = MutableLiveData<QuestionAnswerSheet>()
    val questionInfoError = MutableLiveData<String>()
    fun getSheetInfoResult(): LiveData<QuestionAnswerSheet> = sheetInfo
    fun getSheetInfoError(): LiveData<String> = questionInfoError
    fun getSheetInfo(sheetId: String) {
        // The failure message goes out through postValue, so the handler may post it from a
        // non-main thread.
        launch({ sheetInfoCoroutine(this, sheetId) }, { _, message -> questionInfoError.postValue(message) }, false)
    }


    val deleteResult = MutableLiveData<Boolean>()
    fun deleteSheet(sheetId: String) {
        // join keeps this launched block running until the job returned by deleteSheetCoroutine
        // has finished.
        launch({ deleteSheetCoroutine(sheetId).join() }, DeleteSheetErrorHandler(this)::invoke, false)
    }

    val finishResult = MutableLiveData<Boolean>()
    /**
     * 完成作答
     */
    fun finishAnswer(
        sheet: QuestionAnswerSheet,
        rightNum: Int,
        rightList: List<QuestionAnswer>,
        errorListAnalysis: List<QuestionAnswer>,
        errorList: List<QuestionAnswer>,
        answerNum: Int,
        score: Double
    ) {
        // The sheet is filled in place before launch, so the finish coroutine receives the
        // completed values. answerTime is in seconds, and each timestamp is truncated on its own:
        // a start of 1500 ms and a finish of 3400 ms give 3 - 1 = 2.
        sheet.run {
            this.finishAnswerTime = System.currentTimeMillis()
            answerTime = (this.finishAnswerTime / 1000 - startAnswerTime / 1000)
            rightQuestionNum = rightNum
            // The error count comes from errorListAnalysis; errorList is not used in this method.
            errorQuestionNum = errorListAnalysis.size
            this.answerNum = answerNum
            this.uuid = ""
            // Type 0 divides by the number of questions answered, and other types divide by the
            // total number of questions. With 3 right, 4 answered and 10 in total, this gives 0.75
            // for type 0 and 0.3 otherwise. A zero divisor gives 0.0.
            this.rightRate = if(this.type==0) { if(answerNum>0)
                rightNum.toDouble() / (answerNum) else 0.0
            }else { if(totalQuestionNum>0)
                rightNum.toDouble() / (totalQuestionNum) else 0.0
            }
            this.score = score
        }
        launch({ examAnswerFinishCoroutine(this, sheet, rightList) }, { code, msg -> examAnswerFinishErrorHandler(this, code, msg) }, false)
    }

    /**
     * 更新答案
     */
    fun updateSheetInfo(sheetId: String, startTime: Long) {
        launch({ updateSheetInfoBlock(sheetId, startTime) }, isCheckNetwork = false)
    }


    val questionInfo = MutableLiveData<Question>()
    /*取题失败的题目 id*/
    val collectState = MutableLiveData<Long>()
    fun getQuestionInfoResult(): LiveData<Question> = questionInfo
    /**
     * 获取题目
     */

    fun getQuestionInfo(questionId: Long, source: Int) {
        // The error handler also receives questionId, so the failure can be tied to the question
        // that failed to load.
        launch({ questionInfoCoroutine(this, questionId, source) }, { code, message -> questionInfoErrorCoroutine(this, questionId, code, message) }, false)
    }
    /**
     * 更新答案
     */
    fun updateQuestionAnswer(questionAnswer: QuestionAnswer) {
        launch({ updateQuestionAnswerBlock(questionAnswer) }, isCheckNetwork = false)
    }

    /**
     * 判定用户作答是否正确，"Y" 为正确，"N" 为错误，null 为未判定
     */
    fun judgeRight(it: QuestionAnswer) = recountResult(it)

    /**
     * Sets isRight in place and returns nothing. judgeRight is only another name for this method.
     */
    fun recountResult(it: QuestionAnswer) {
        when (it.qstType) {
            6, 7 -> {
                // Any order of user entries counts as right if the user entries and fillAnswer
                // contain each other; an empty or null user list is always "N", so blanks never
                // score.
                it.isRight = if (it.fillAnswer.orEmpty()
                        .containsAll(it.userFillAnswer.orEmpty())
                    && it.userFillAnswer.orEmpty().containsAll(it.fillAnswer.orEmpty())
                    && !it.userFillAnswer.isNullOrEmpty()
                )
                    "Y"
                else
                    "N"
            }
            // Type 12 is never judged here and is always left as null.
            12 -> {
                it.isRight = null
            }
            else -> {
                // For every other type, an empty answer counts as unjudged. Otherwise the check is
                // exact string equality, so "AB" against a right answer of "BA" gives "N".
                it.isRight = if (it.userAnswer.isNullOrEmpty()) {
                    null
                } else {
                    if (!it.userAnswer.isNullOrEmpty()
                        && it.userAnswer == it.rightAnswer
                    )
                        "Y"
                    else
                        "N"
                }
            }
        }
    }

    /**
     * 添加错题
     */
    fun addErrorRecord(sheet: QuestionAnswerSheet, questionAnswer: QuestionAnswer) {
        launch({ addErrorRecordCoroutine(questionAnswer, sheet) }, isCheckNetwork = false)
    }


    /**
     * 判断是否收藏
     */
    val collectInfo = MutableLiveData<QuestionCollect>()
    fun collectQuestion(questionId: Long,add:Boolean) {
        launch({ collectQuestionCoroutine(questionId, add) }, isCheckNetwork = false)
    }


    fun loadCollectState(questionId: Long) = getCollectState(questionId)

    fun getCollectState(questionId: Long){
        // The account comes from the user service that ARouter looks up.
        val accountId = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        launch({ collectStateCoroutine(this, questionId, accountId) }, isCheckNetwork = false)
    }

    /**
     * 反馈题目
     */

    fun feedback(questionId: Long, content: String) {
        // The confirmation toast is shown first. If no user is found, a second toast follows and
        // no request is launched.
        uiState.showToast("已提交")
        val accountId = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (accountId == null) {
            uiState.showToast("本地登录信息异常，重新登录试试")
            return
        }
        // This is the only launch in this class that passes true for isCheckNetwork.
        launch({ feedbackCoroutine(questionId, content, accountId).join() }, FeedbackErrorHandler()::invoke, true)
    }

}
