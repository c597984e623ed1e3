/*
 * Shows one fill-in question and records the user's answers to it. onCreate reads an
 * AnswerUiConfig from the arguments; onViewCreated then builds the header, the input fields for
 * the question type and, when an answer already exists or resultMode is set, the analysis panel.
 * Type 6 gets one sort input and type 7 gets one input per fillList entry. Submitting is handled
 * by FillAnswerSubmitListener, and the companion functions give outside code access to private
 * state and actions. Pause, resume, release and visibility calls are passed on to the header and
 * analysis views.
 */
package com.zallerel.hdf.exam.ui.answer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.AnswerUiConfig
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.viewmodel.ExamQuestionDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import exam.answer.FillAnswerSubmitListener
import kotlinx.android.synthetic.main.exam_frag_fill_ask.*
import kotlinx.android.synthetic.main.exam_item_edit.view.*
import kotlinx.android.synthetic.main.exam_item_edit_sort.view.*

/**
 * 填空题
 */
class FillAnswerFragment : AbsAnswerFragment() {
    //题目信息
    private var answerUiConfig: AnswerUiConfig? = null
    // Returns null until onCreate has read the arguments, or if no "config" was passed; the
    // methods that start from getQuestion()?.let then do nothing.
    override fun getQuestion(): Question? {
        return answerUiConfig?.question
    }

    // Lazy, so setViewModel runs on first use rather than when the fragment is constructed.
    private val viewModel by lazy { setViewModel(ExamQuestionDetailViewModel::class.java) }

    // The single sort input built for type 6 questions; null until one has been inflated.
    private var sortView: View? = null

    // Holds one field per fillList entry for type 7, in the same order, so index i of userFillList
    // fills field i.
    private val fillViewList = mutableListOf<View>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same key that newInstance writes.
        answerUiConfig = arguments?.getParcelable("config")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.exam_frag_fill_ask, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the child views when the fragment's view is destroyed; the fragment instance
        // itself may still be reused.
        viewLayoutQuestionAnalysis.release()
        viewLayoutQuestionHeader.release()
    }

    override fun onPause() {
        super.onPause()
        viewLayoutQuestionAnalysis.onPause()
        viewLayoutQuestionHeader.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewLayoutQuestionAnalysis.onResume()
        viewLayoutQuestionHeader.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        initQuestion()
        initListener()
    }

    private fun initListener() {
        // 提交答案后显示解析
        viewBtnCommitAnswer.setOnClickListener(FillAnswerSubmitListener(this))
    }


    private fun handleQuestionInfo() {
        getQuestion()?.let {
            createQuestionMainLayout()
            initEditView()
            // In resultMode the analysis is shown even if no answer has been recorded.
            if (answerUiConfig?.resultMode == true) {
                showAnalysisLayout()
            }
        }
    }

    /**
     * 填空输入框布局
     */
    private fun initEditView() {
        val layoutInflater = LayoutInflater.from(context!!)
        // Both are cleared first so that a repeated call rebuilds the fields instead of adding
        // duplicates.
        fillViewList.clear()
        viewLayoutFillEdit.removeAllViews()
        getQuestion()?.let {
            when (it.qstType) {
                6 -> { //连词成句 (单个输入框)
                    sortView =
                        layoutInflater.inflate(
                            R.layout.exam_item_edit_sort,
                            viewLayoutFillEdit,
                            false
                        )
                    viewLayoutFillEdit.addView(sortView)
                    // A non-empty stored answer counts as answered, so the input is locked and the
                    // analysis is shown.
                    if (!it.userAnswer.isNullOrEmpty()) {
                        sortView!!.viewEditSort.isFocusable = false
                        sortView!!.viewEditSort.isFocusableInTouchMode = false
                        sortView!!.viewEditSort.setText(it.userAnswer)
                        showAnalysisLayout()
                    } else {
                        sortView!!.viewEditSort.isFocusable = true
                        sortView!!.viewEditSort.isFocusableInTouchMode = true
                    }

                }
                7 -> { //填空(支持多个)
                    it.fillList?.forEach { _ ->
                        val addView = layoutInflater.inflate(
                            R.layout.exam_item_edit,
                            viewLayoutFillEdit,
                            false
                        )
                        fillViewList.add(addView)
                        viewLayoutFillEdit.addView(addView)
                    }


                    // 用户回答题目
                    it.userFillList?.forEachIndexed { index, fillText ->
                        fillViewList[index].viewEditFill.setText(fillText)
                        // For example, with three blanks and userFillList ["a","b"], the first two
                        // fields get text and are locked, and the third stays editable.
                        fillViewList[index].viewEditFill.isFocusable = false
                        fillViewList[index].viewEditFill.isFocusableInTouchMode = false
                    }
                    // The analysis appears once at least one blank has an answer.
                    if (it.userFillList?.isNotEmpty() == true) {
                        showAnalysisLayout()
                    }
                }
            }
        }
    }

    private fun initQuestion() {
        initBaseView()
        handleQuestionInfo()
    }

    private fun showAnalysisLayout() {
        getQuestion()?.let { _ ->
            viewBtnCommitAnswer.visibility = View.GONE
            // getQuestion returned non-null, so answerUiConfig is non-null at this point.
            viewLayoutQuestionAnalysis.setConfig(answerUiConfig!!)
            viewLayoutQuestionAnalysis.refreshView()
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // setUserVisibleHint can be called before the view exists; the synthetic view is null
        // then, and the forwarding is skipped.
        if (viewLayoutQuestionAnalysis != null) {
            viewLayoutQuestionAnalysis.setUserVisibleHint(isVisibleToUser)
            viewLayoutQuestionHeader.setUserVisibleHint(isVisibleToUser)
        }
    }


    override fun updateQuestion(question: Question) {
        // If answerUiConfig is null, only the save runs and the in-memory config is left
        // unchanged.
        this.answerUiConfig?.question = question
        viewModel.saveQuestion(question)
    }

    private fun createQuestionMainLayout() {
        getQuestion()?.let {
            viewLayoutQuestionHeader.setConfig(answerUiConfig!!)
            viewLayoutQuestionHeader.refreshView()
        }
    }

    /**
     * 填空
     */
    private fun setUserAnswer(answer: String) {
        // For example, userFillList null becomes ["x"] after one call and ["x","y"] after a second
        // call with "y".
        val qst = answerUiConfig?.question
        qst?.let {
            // This appends and never replaces; a question loaded without a list gets one.
            it.userFillList = (it.userFillList ?: mutableListOf()).apply { add(answer) }
            viewModel.saveQuestion(it)
        }
    }

    companion object {
        /**
         * Each of these functions takes the fragment and reaches one of its private members, so
         * callers outside the class can read its fields or trigger its actions.
         */
        fun getFillViewList(fragment: FillAnswerFragment) = fragment.fillViewList
        fun addFillAnswerFor(fragment: FillAnswerFragment, answer: String) = fragment.setUserAnswer(answer)
        fun getAnswerUiConfig(fragment: FillAnswerFragment) = fragment.answerUiConfig
        fun callShowAnalysisLayout(fragment: FillAnswerFragment) = fragment.showAnalysisLayout()
        fun getSortView(fragment: FillAnswerFragment) = fragment.sortView
        fun createViewModelFor(fragment: FillAnswerFragment, c: Class<ExamQuestionDetailViewModel>) = fragment.setViewModel(c)

        /**
         * Stores the config under "config", which onCreate reads back after the fragment is
         * created or recreated.
         */
        fun newInstance(
            answerUiConfig: AnswerUiConfig
        ): FillAnswerFragment {
            return FillAnswerFragment().apply {
                arguments = bundleOf("config" to answerUiConfig)
            }
        }
    }

}
