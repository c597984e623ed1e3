/*
 * A fragment base that lets a host hand over LiveData sources for the current question and its
 * answer, then watches them once its view exists and passes each value to the abstract callbacks.
 * Answers edited by a subclass travel the other way through a separate LiveData that the host
 * reads. setQuestionAnswerData and setQuestionChange must be called before onViewCreated, because
 * that is the only place the observers are attached.
 */
package com.zallerel.hdf.exam.ui_new.answer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import com.zallerel.hdf.exam.config.AnswerConfig
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswer

/**
 * 试题内容控制基类
 */
abstract class BaseContentFrag : BaseFragmentMVVM() {

    /**
     * Outgoing answers that the subclass posts, exposed read-only through getQuestionAnswerChange.
     */
    private val questionAnswerChange = MutableLiveData<QuestionAnswer>()

    /**
     * 设置答案信息
     */
    protected abstract fun onQuestionAnswer(questionAnswer: QuestionAnswer)

    /**
     * 设置答案配置
     */
    abstract fun onAnswerConfig(answerConfig: AnswerConfig)

    /**
     * 当前试题变化
     */
    protected abstract fun onQuestion(question: Question?)

    protected var questionLiveData: LiveData<Question>? = null

    fun getQuestionAnswerChange(): LiveData<QuestionAnswer> {
        return questionAnswerChange
    }

    protected var answerLiveData: LiveData<QuestionAnswer>? = null

    private var answerChangeObserver: Observer<QuestionAnswer>? = null
    /**
     * The previous observer is removed first so a repeated call does not deliver each value twice.
     * If answerLiveData is still null, nothing is observed.
     */
    private fun setAnswerChangeObserver() {
        if (null != answerChangeObserver && null != answerLiveData) {
            answerLiveData?.removeObserver(answerChangeObserver!!)
        }
        answerChangeObserver = Observer<QuestionAnswer> { onQuestionAnswer(it) }
        // The observer is bound to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and added again on the next onViewCreated.
        answerLiveData?.observe(viewLifecycleOwner, answerChangeObserver!!)
    }

    private var questionChangeObserver: Observer<Question>? = null
    private fun setChildChangeObserver() {
        if (null != questionChangeObserver && null != questionLiveData) {
            questionLiveData?.removeObserver(questionChangeObserver!!)
        }
        questionChangeObserver = Observer<Question> { onQuestion(it) }
        questionLiveData?.observe(viewLifecycleOwner, questionChangeObserver!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAnswerChangeObserver()
        setChildChangeObserver()
    }

    /**
     * This only stores the source; it takes effect at the next onViewCreated.
     */
    fun setQuestionAnswerData(answerLiveData: LiveData<QuestionAnswer>) {
        this.answerLiveData = answerLiveData
    }

    fun setAnswerConfigData(answerConfig: AnswerConfig) {
        onAnswerConfig(answerConfig)
    }

    /**
     * postValue works from any thread, but several posts made before the main thread runs may
     * reach observers as only the latest value.
     */
    fun notifyAnswerChange(questionAnswer: QuestionAnswer) {
        questionAnswerChange.postValue(questionAnswer)
    }

    /**
     * requireView throws if this is called before the view is created or after it is destroyed.
     */
    protected fun <T : View> getViewById(id: Int): T = requireView().findViewById(id)

    fun setQuestionChange(question: LiveData<Question>) {
        questionLiveData = question
    }

}
