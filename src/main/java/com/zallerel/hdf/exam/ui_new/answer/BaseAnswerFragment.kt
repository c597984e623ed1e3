/*
 * Base for answer pages. It gives hosts two read-only LiveData streams: answer changes and child
 * scroll offsets, both filled by notify methods. It forwards config and answer setters to abstract
 * hooks. Once the view exists, it observes an externally supplied child-index LiveData.
 * setChildChangeIndexNotify must run before onViewCreated, or no observer is attached.
 */
package com.zallerel.hdf.exam.ui_new.answer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import com.zallerel.hdf.exam.config.AnswerConfig
import com.zallerel.hdf.exam.entity.QuestionAnswer
import answer.callbacks.AnswerScoreObserver
import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel

/**
 * BaseAnswerFragment
 *
 * 1、定义一个页面处理的基本类型用来统一试卷对于各个类型的页面展示方式
 * 2、在这边定义一个基本视图对应一套ViewModel 以处理相关的一些细节问题
 */
abstract class BaseAnswerFragment : BaseFragmentMVVM() {

    /**
     * Created on first access and cast to the concrete view-model type.
     */
    protected val viewModel: ExamAnswerViewModel by lazy { setViewModel(ExamAnswerViewModel::class.java) as ExamAnswerViewModel }


    abstract fun onAnswerConfig(answerConfig: AnswerConfig)

    /**
     * 使用一个liveData监听整个试卷答题的变化
     */
    private var questionAnswerChange = MutableLiveData<QuestionAnswer>()

    /**
     * 使用一个liveData监听子问题的滚动距离
     */
    private var childScrollChange = MutableLiveData<Pair<QuestionAnswer, Int>>()

    /**
     * Supplied by the host. The observer below is kept so it can be detached when the view is
     * created again.
     */
    private var childChange: LiveData<Map<Long, Int>>? = null
    private var childChangeObserver: Observer<Map<Long, Int>>? = null

    /**
     * 子问题选项自动滚动问题
     */
    abstract fun switchIndex(parentQuestionId: Long, childIndex: Int)

    protected abstract fun onQuestionAnswer(questionAnswer: QuestionAnswer)

    fun getQuestionAnswerChange(): LiveData<QuestionAnswer> = questionAnswerChange

    fun getQuestionChildScrollChange(): LiveData<Pair<QuestionAnswer, Int>> = childScrollChange

    fun setAnswerConfigData(answerConfig: AnswerConfig) {
        this.onAnswerConfig(answerConfig)
    }

    fun setQuestionAnswerData(questionAnswer: QuestionAnswer) {
        this.onQuestionAnswer(questionAnswer)
    }

    fun setChildChangeIndexNotify(childChange: LiveData<Map<Long, Int>>) {
        this.childChange = childChange
    }

    private fun setChildChangeObserver() {

        // Removes the previous observer before making a new one, so a recreated view does not get
        // duplicate callbacks.
        if (childChangeObserver != null && childChange != null) {
            childChange?.removeObserver(childChangeObserver!!)
        }
        childChangeObserver = AnswerScoreObserver(this)
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed.
        childChange?.observe(
            this.viewLifecycleOwner,
            childChangeObserver!!
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * 观察需要滚动到的选项
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setChildChangeObserver()
    }

    /**
     * 通知内容变化
     */
    fun notifyAnswerChange(questionAnswer: QuestionAnswer) {
        // postValue may be called off the main thread. If several posts happen before it runs,
        // only the last value is delivered.
        this.questionAnswerChange.postValue(questionAnswer)
    }

    /**
     * 通知滚动高度变化的同时更新
     */
    fun notifyScrollChange(questionAnswer: QuestionAnswer, offset: Int) {
        // The answer and its offset travel as one value, so observers never see them out of step.
        this.childScrollChange.postValue(Pair(questionAnswer, offset))
    }
}
