/*
 * A thin layer over a lazily built repository: it fetches a question as LiveData by id, saves
 * answers with an empty callback, and holds the question whose analysis should show next.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.exam.coroutine.QuestionDetailRepositoryFactory
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.exam.entity.Question

/**
 * 旧版答题的一道题：按 id 取题，保存作答
 */
class ExamQuestionDetailViewModel : BaseViewModel() {

    private val repository by lazy(QuestionDetailRepositoryFactory(this))

    fun a(questionId: Long): LiveData<Question> = repository.getQuestionLiveData(questionId)

    fun saveQuestion(question: Question) = repository.checkQuestion(question) {}

    /**
     * 作答后要显示解析的题目
     */
    val analysis = MutableLiveData<Question>()

    /**
     * postValue may be called from any thread and delivers later on the main thread, so an
     * observer doesn't see the value at once.
     */
    fun loadAnalysis(question: Question) = analysis.postValue(question)
}
