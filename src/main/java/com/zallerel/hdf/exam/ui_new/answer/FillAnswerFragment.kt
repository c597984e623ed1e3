/*
 * Shows a fill-in question (qstType 7) or a sort question (qstType 6) with one input per expected
 * answer or a single sort input, and grades what the user types. The host passes in the answer
 * record, the question and the config through the three on-callbacks. handleData then rebuilds the
 * analysis child, the coloured title and the inputs. For config types 1, 2, 5 and 8, text changes
 * re-collect the entries and grade them at once. For other types the commit button is shown, and
 * FillAnswerClickListener reaches the same state through the companion helpers.
 */
package com.zallerel.hdf.exam.ui_new.answer

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import answer.callbacks.FillAnswerClickListener
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.config.AnswerConfig
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswer

class FillAnswerFragment : BaseContentFrag() {
    private lateinit var questionAnswer: QuestionAnswer
    private var question: Question? = null
    private lateinit var answerConfig: AnswerConfig
    /**
     * Handed to the analysis child in handleAnalysis. It is posted with each new record and after
     * each grading, so the child follows the latest result.
     */
    private val answerChange = MutableLiveData<QuestionAnswer>()
    private var userFill = mutableListOf<String>()
    /**
     * Holds the views whose text is currently non-empty, each at most once; changeInputText adds
     * and removes them as text comes and goes.
     */
    private var fillViewList = mutableListOf<View>()
    /**
     * Holds one inflated row per fillAnswer entry, in the same order, so row i is where saved
     * entry i is restored.
     */
    private var inputViewList = mutableListOf<View>()
    /**
     * Holds the single sort input; it stays null until initEditView builds it for qstType 6.
     */
    private var sortView: View? = null

    /**
     * Rebuilds only when a question is already held. onQuestion rebuilds unconditionally, so this
     * record and the config must be set before it runs.
     */
    override fun onQuestionAnswer(questionAnswer: QuestionAnswer) {
        this.questionAnswer = questionAnswer
        answerChange.postValue(questionAnswer)
        question?.let {
            handleData()
        }
    }

    override fun onQuestion(question: Question?) {
        this.question = question
        handleData()
    }

    /**
     * Must arrive before any rebuild or text change, since initEditView, changeInputText and
     * showAnalysisLayout all read it.
     */
    override fun onAnswerConfig(answerConfig: AnswerConfig) {
        this.answerConfig = answerConfig
    }

    /**
     * Only appends, so callers clear userFill first when they rebuild the whole answer.
     */
    private fun setUserAnswer(answer: String) {
        userFill += answer
    }

    /**
     * Keeps fillViewList in step with the text of each view, then regrades only for the live
     * config types. For qstType 7 the answer is rebuilt from every row, not just the changed one.
     */
    private fun changeInputText(view: View, content: String?) {

        if (content.isNullOrEmpty()) {
            if (fillViewList.contains(view)) {
                fillViewList.remove(view)

            }
        } else {
            if (!fillViewList.contains(view)) {
                fillViewList.add(view)
            }
        }

        if (answerConfig.type == 1 || answerConfig.type == 2
            || answerConfig.type == 5 || answerConfig.type == 8
        ) {
            if (questionAnswer.qstType == 7) {

                // Example: rows holding "a", "" and "b" give userFill ["a","b"]. Blanks are
                // skipped, so a missing entry makes the sorted comparison fail.
                userFill.clear()
                inputViewList.forEach {
                    (it as EditText).text?.let {
                        if (it.isNotEmpty()) {
                            setUserAnswer(it.toString())
                        }
                    }

                }

                setUserAnswerToBean()
            } else if (questionAnswer.qstType == 6) {
                sortView?.let {
                    if (it is EditText) {
                        it.text?.let {
                            if (it.isNotEmpty()) {
                                userFill.clear()
                                setUserAnswer(it.toString())
                                setUserAnswerToBean()
                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * Public route for the answer/callbacks helpers to feed a text change through the same grading
     * path.
     */
    fun handleTextChange(view: View, content: String?) = changeInputText(view, content)

    companion object {
        // The answer/callbacks helpers reach the fragment's answer state through these.
        fun getQuestionAnswer(fragment: FillAnswerFragment) = fragment.questionAnswer
        fun getInputViewList(fragment: FillAnswerFragment): List<View> = fragment.inputViewList
        fun getSortView(fragment: FillAnswerFragment) = fragment.sortView
        fun getAnswerConfig(fragment: FillAnswerFragment) = fragment.answerConfig
        fun handleUserFill(fragment: FillAnswerFragment, answer: String) = fragment.setUserAnswer(answer)
        fun triggerSubmit(fragment: FillAnswerFragment) = fragment.setUserAnswerToBean()
        fun triggerAnalysisVisibility(fragment: FillAnswerFragment) = fragment.showAnalysisLayout()
    }

    private fun initListener() {
        // The listener receives the fragment itself and works through the companion functions. It
        // is wired in onViewCreated, after the layout exists.
        requireView().findViewById<Button>(R.id.viewBtnCommitAnswer).setOnClickListener(FillAnswerClickListener(this))
    }

    /**
     * Clears earlier rows and the container first, so a rebuild for a new record does not stack
     * inputs. The commit button is hidden for the live config types because those grade as the
     * user types.
     */
    private fun initEditView() {
        val context = context!!
        val inflater = LayoutInflater.from(context)
        inputViewList.clear()
        requireView().findViewById<LinearLayout>(R.id.viewLayoutFillEdit).removeAllViews()

        if (answerConfig.type == 1 || answerConfig.type == 2
            || answerConfig.type == 5 || answerConfig.type == 8
        ) {
            requireView().findViewById<Button>(R.id.viewBtnCommitAnswer).visibility = View.GONE
        } else {
            requireView().findViewById<Button>(R.id.viewBtnCommitAnswer).visibility = View.VISIBLE
        }

        when (questionAnswer.qstType) {
            7 -> {
                // FillAnswer
                questionAnswer.fillAnswer?.forEach { it ->
                    var view = inflater.inflate(
                        R.layout.exam_item_edit,
                        requireView().findViewById(R.id.viewLayoutFillEdit),
                        false
                    )
                    // The row is recorded before it is attached, so list order matches fillAnswer
                    // order.
                    inputViewList += view
                    requireView().findViewById<LinearLayout>(R.id.viewLayoutFillEdit).addView(view)

                    // A failed cast is swallowed, and that row is left without a watcher.
                    try {
                        view = view as EditText
                        (view as EditText).addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                                changeInputText(view, s?.toString())
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            }
                        })
                    } catch (e: Exception) {

                    }

                }

                // Saved entry i goes into row i. An entry beyond the last row throws inside the
                // try and is only printed. Example: with 2 rows and 3 saved entries, the third is
                // dropped. The field stays editable for the live types and is locked otherwise.
                questionAnswer.userFillAnswer?.forEachIndexed { index, s ->
                    try {
                        val view = inputViewList[index]
                        view.findViewById<EditText>(R.id.viewEditFill).setText(s)

                        if (answerConfig.type == 1 || answerConfig.type == 2 ||
                            answerConfig.type == 5 || answerConfig.type == 8

                        ) {
                            view.findViewById<EditText>(R.id.viewEditFill).isFocusable = true
                            view.findViewById<EditText>(R.id.viewEditFill).isFocusableInTouchMode =
                                true
                        } else {
                            view.findViewById<EditText>(R.id.viewEditFill).isFocusable = false
                            view.findViewById<EditText>(R.id.viewEditFill).isFocusableInTouchMode =
                                false
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                }
                // Analysis opens here only for a non-empty saved answer with showAnalysis on.
                questionAnswer.userFillAnswer?.let {
                    if (it.isNotEmpty()) {
                        if (answerConfig.showAnalysis) {
                            showAnalysisLayout()
                        }
                    }
                }
            }
            6 -> {
                // sort
                val view = inflater.inflate(
                    R.layout.exam_item_edit_sort,
                    requireView().findViewById(R.id.viewLayoutFillEdit),
                    false
                )
                // Kept in sortView so changeInputText and the companion getters can reach the same
                // view.
                sortView = view
                requireView().findViewById<LinearLayout>(R.id.viewLayoutFillEdit).addView(sortView)
                try {
                    view as EditText
                    (view as EditText).addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            changeInputText(view, s?.toString())
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }
                    })
                } catch (e: Exception) {

                }

                // Only the first saved entry is shown. showAnalysis is not checked here because
                // showAnalysisLayout makes that decision.
                if (!questionAnswer.userFillAnswer.isNullOrEmpty()) {
                    if (answerConfig.type == 1 || answerConfig.type == 2
                        || answerConfig.type == 5 || answerConfig.type == 8
                    ) {
                        sortView!!.findViewById<EditText>(R.id.viewEditSort).isFocusable = true
                        sortView!!.findViewById<EditText>(R.id.viewEditSort).isFocusableInTouchMode =
                            true
                    } else {
                        sortView!!.findViewById<EditText>(R.id.viewEditSort).isFocusable = false
                        sortView!!.findViewById<EditText>(R.id.viewEditSort).isFocusableInTouchMode =
                            false
                    }
                    sortView!!.findViewById<EditText>(R.id.viewEditSort).setText(
                        questionAnswer.userFillAnswer?.first()
                    )
                    showAnalysisLayout()

                } else {
                    // With no saved answer the sort field is always editable, whatever the config
                    // type.
                    sortView!!.findViewById<EditText>(R.id.viewEditSort).isFocusable = true
                    sortView!!.findViewById<EditText>(R.id.viewEditSort).isFocusableInTouchMode =
                        true

                }
            }
        }
    }

    /**
     * Builds a new analysis fragment on each call and replaces whatever viewChildAnalysis held. It
     * shares questionLiveData, which must be non-null, along with the config and answerChange.
     * Because it gets answerChange, it sees later gradings without being rebuilt.
     */
    private fun handleAnalysis() {
        val answerFrag: BaseContentFrag = ExamQuestionAnalysisFrag().apply {
            setQuestionChange(this@FillAnswerFragment.questionLiveData!!)
            setAnswerConfigData(this@FillAnswerFragment.answerConfig)
            setQuestionAnswerData(this@FillAnswerFragment.answerChange)
        }

        val beginTransaction = childFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.viewChildAnalysis, answerFrag)
        beginTransaction.show(answerFrag)
        beginTransaction.commit()
    }

    /**
     * Runs the steps in order: analysis child, title, then inputs. It uses requireView, so it must
     * only run once the view exists.
     */
    private fun handleData() {

        handleAnalysis()

        val spannableStringBuilder = SpannableStringBuilder()//#FA6400
        spannableStringBuilder.append("【填空题】")
            .append("请输入您的正确答案")
        // Indices 0 to 5 cover exactly the five characters of the first appended label, which get
        // the colour #FA6400. The second string keeps the TextView's own colour.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FA6400")),
            0,
            5,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val findViewById =
            requireView().findViewById<TextView>(R.id.viewTvChildQuestionTitleFill)
        findViewById.text = spannableStringBuilder

// 设置填空题的显示

        initEditView()

    }

    private fun setUserAnswerToBean() {

        // Marked right when the typed entries match the stored answers one for one, in any order;
        // blanks were skipped on collection, so a missing entry fails. Example: stored ["a","b"],
        // typed ["b","a"] gives "Y", typed [] gives "N".
        questionAnswer.userFillAnswer = userFill
        val right =
            questionAnswer.fillAnswer.orEmpty().sorted() == userFill.sorted() && userFill.isNotEmpty()
        questionAnswer.isRight = if (right) "Y" else "N"
        answerChange.postValue(questionAnswer)
        notifyAnswerChange(questionAnswer)
    }

    /**
     * Always hides the commit button. The analysis container is shown for a non-empty answer with
     * showAnalysis on; otherwise it is shown only in resultMode. Example: empty answer with
     * resultMode false gives GONE.
     */
    private fun showAnalysisLayout() {
        requireView().findViewById<Button>(R.id.viewBtnCommitAnswer).visibility = View.GONE
        if (questionAnswer.userFillAnswer.isNullOrEmpty() || !answerConfig.showAnalysis) {
            if (answerConfig.resultMode) {
                requireView().findViewById<FrameLayout>(R.id.viewChildAnalysis).visibility =
                    View.VISIBLE
                return
            }
            requireView().findViewById<FrameLayout>(R.id.viewChildAnalysis).visibility = View.GONE
        } else {
            requireView().findViewById<FrameLayout>(R.id.viewChildAnalysis).visibility =
                View.VISIBLE
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.exam_frag_answer_fill, container, false)
    }

    /**
     * The commit listener needs the inflated layout, so it is attached here rather than in a data
     * callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }
}
