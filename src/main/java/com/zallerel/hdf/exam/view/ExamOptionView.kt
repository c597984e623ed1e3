/*
 * Option list for one question on the older answer page. setQuestion rebuilds one HTML-rendered
 * row per option plus a shared "确定" button and restores any earlier answer. Row clicks go to
 * OptionSelectListener with the option name, and the button goes to ExamOptionSubmitClickListener.
 * State lives in selectedOptions and enableAnswer, and every change ends in refresh, which
 * recolours the rows; once answering is disabled, the rows show the right options and the wrong
 * picks.
 */
package com.zallerel.hdf.exam.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.exam.listeners.ExamOptionSubmitClickListener
import app.exam.listeners.OptionSelectListener
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.ExamOptionEntity
import com.zallerel.hdf.exam.entity.Question

/**
 * 旧版答题页的选项：每个选项一行，单选点击即提交，多选勾选后点“确定”提交；提交后按正确答案标出对错
 */
class ExamOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var optionList: List<ExamOptionEntity> = emptyList()
        private set
    var multiple = false
        private set
    var enableAnswer = true
        private set
    val selectedOptions = ArrayList<ExamOptionEntity>()
    private var rightAnswer = ""
    private var answerListener: ((Boolean, List<ExamOptionEntity>) -> Unit)? = null
    /**
     * Created once and added again after the option rows on every setQuestion, so it is always the
     * last child.
     */
    private val submitView = TextView(context).apply {
        text = "确定"
        gravity = Gravity.CENTER
        setPadding(0, 24, 0, 24)
        setTextColor(Color.WHITE)
        setBackgroundColor(ContextCompat.getColor(context, R.color.exam_colorAccent))
        setOnClickListener(ExamOptionSubmitClickListener(this@ExamOptionView))
    }

    init {
        orientation = VERTICAL
    }

    fun setQuestion(question: Question) {
        optionList = question.options?.map { ExamOptionEntity(it.optOrder, it.optContent) }.orEmpty()
        // Question type 2 is treated as multiple choice, the only case that shows the confirm
        // button.
        multiple = question.qstType == 2
        // Stored as one string whose characters are compared with option names below.
        rightAnswer = question.isAsr
        selectedOptions.clear()
        removeAllViews()
        optionList.forEach { option ->
            addView(TextView(context).apply {
                tag = option.optionName
                setPadding(24, 24, 24, 24)
                text = HtmlCompat.fromHtml("${option.optionName}. ${option.optionValue}", HtmlCompat.FROM_HTML_MODE_COMPACT)
                setOnClickListener(OptionSelectListener(this@ExamOptionView, option.optionName))
            })
        }
        addView(submitView)
        // 已作答的题目显示用户的答案，不能再作答
        val userAnswer = question.userAnswer.orEmpty()
        // An option is restored when its name occurs in the stored answer, so "AC" restores A and
        // C, and any non-empty answer also locks the view.
        selectedOptions.addAll(optionList.filter { userAnswer.contains(it.optionName) })
        enableAnswer = userAnswer.isEmpty()
        refresh()
    }

    fun setOnAnswerListener(listener: (Boolean, List<ExamOptionEntity>) -> Unit) {
        answerListener = listener
    }

    fun addOption(name: String, notify: Boolean) {
        optionList.find { it.optionName == name }?.let { selectedOptions.add(it) }
        refresh()
    }

    fun selectSingleOption(name: String, notify: Boolean) {
        selectedOptions.clear()
        addOption(name, notify)
        if (notify) submitAnswer()
    }

    fun deleteOption(name: String) {
        selectedOptions.removeAll { it.optionName == name }
        refresh()
    }

    fun submitAnswer() {
        enableAnswer = false
        refresh()
        // Picks are sorted by name and compared with the right answer's sorted characters, so
        // picks B then A give "AB", which matches a right answer of "BA".
        val answer = selectedOptions.sortedBy { it.optionName }
        val isRight = answer.joinToString("") { it.optionName } == rightAnswer.toList().sorted().joinToString("")
        answerListener?.invoke(isRight, answer)
    }

    private fun refresh() {
        submitView.visibility = if (multiple && enableAnswer) VISIBLE else GONE
        for (i in 0 until childCount) {
            // Every TextView child except the button carries its option name as tag.
            val child = getChildAt(i) as? TextView ?: continue
            if (child === submitView) continue
            val name = child.tag as String
            val selected = selectedOptions.any { it.optionName == name }
            // After answering, right options are marked right whether picked or not, and wrong
            // picks are marked as errors: with answer "B" and pick "C", B shows right and C shows
            // error.
            val color = when {
                !enableAnswer && rightAnswer.contains(name) -> R.color.answer_right
                !enableAnswer && selected -> R.color.answer_error
                selected -> R.color.answer_selected
                else -> android.R.color.transparent
            }
            child.setBackgroundColor(ContextCompat.getColor(context, color))
            child.isSelected = selected
        }
    }
}
