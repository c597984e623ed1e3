/*
 * Single and multiple choice page. onViewCreated hides the analysis, then fills the header and
 * options from the AnswerUiConfig argument and registers SelectAnswerCallback on the option view.
 * Answers reach the private submitSelectAnswer through the companion bridge. That method saves the
 * question through the lazily obtained view model, shows the analysis and reports back to the
 * pager. The header and analysis views receive the fragment's pause, release and visibility
 * events.
 */
package com.zallerel.hdf.exam.ui.answer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.AnswerUiConfig
import com.zallerel.hdf.exam.entity.ExamOptionEntity
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.viewmodel.ExamQuestionDetailViewModel
import exam.answer.SelectAnswerCallback
import exam.answer.SelectAskViewModelProvider
import kotlinx.android.synthetic.main.exam_frag_select_ask.*

/**
 * 选择题（单选、多选）：题干、选项，作答后显示解析
 */
class SelectAskFrag : AbsAnswerFragment() {

    private var answerUiConfig: AnswerUiConfig? = null

    private val viewModel by lazy(SelectAskViewModelProvider(this))

    override fun getQuestion(): Question? = answerUiConfig?.question

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        answerUiConfig = arguments?.getParcelable("config")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.exam_frag_select_ask, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the null check, so the analysis stays hidden even when no question is
        // configured.
        initBaseView()
        val question = getQuestion() ?: return
        viewLayoutQuestionHeader.setConfig(answerUiConfig!!)
        viewLayoutQuestionHeader.refreshView()
        viewLayoutOption.setQuestion(question)
        viewLayoutOption.setOnAnswerListener(SelectAnswerCallback(this, question))
        // 已作答或结果回顾时直接显示解析
        if (!question.userAnswer.isNullOrEmpty() || answerUiConfig?.resultMode == true) showAnalysisLayout()
    }

    override fun onPause() {
        super.onPause()
        viewLayoutQuestionHeader?.onPause()
        viewLayoutQuestionAnalysis?.onPause()
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView so the views still exist at that point.
        viewLayoutQuestionHeader?.release()
        viewLayoutQuestionAnalysis?.release()
        super.onDestroyView()
    }

    // setUserVisibleHint can arrive before onCreateView, when the synthetic views resolve to null;
    // the ?. calls skip them then.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        viewLayoutQuestionHeader?.setUserVisibleHint(isVisibleToUser)
        viewLayoutQuestionAnalysis?.setUserVisibleHint(isVisibleToUser)
    }

    override fun updateQuestion(question: Question) {
        answerUiConfig?.question = question
    }

    private fun showAnalysisLayout() {
        // The !! holds for both callers, because each reaches this only after getQuestion returned
        // non-null, which requires a config.
        viewLayoutQuestionAnalysis.setConfig(answerUiConfig!!)
        viewLayoutQuestionAnalysis.refreshView()
    }

    /**
     * 记录作答（答案已写入题目）：保存，显示解析；答对或不显示正确答案时自动下一题
     */
    private fun submitSelectAnswer(ifRight: Boolean, selectOption: List<ExamOptionEntity>) {
        val question = getQuestion() ?: return
        viewModel.saveQuestion(question)
        showAnalysisLayout()
        // True when the answer is right, or when showRightAnswer is false or there is no config.
        // For example, a wrong answer with showRightAnswer true gives false, so the page stays to
        // show the answer, while a wrong answer with showRightAnswer false gives true.
        updateAnswerState(ifRight || answerUiConfig?.showRightAnswer != true)
    }

    companion object {
        fun newInstance(answerUiConfig: AnswerUiConfig) = SelectAskFrag().apply {
            arguments = bundleOf("config" to answerUiConfig)
        }

        /**
         * Companion bridges expose setViewModel and the private submitSelectAnswer to callers that
         * hold a SelectAskFrag.
         */
        fun createViewModelFor(frag: SelectAskFrag, c: Class<ExamQuestionDetailViewModel>) = frag.setViewModel(c)

        fun submitSelectAnswer(frag: SelectAskFrag, ifRight: Boolean, selectOption: List<ExamOptionEntity>) =
            frag.submitSelectAnswer(ifRight, selectOption)
    }
}
