/*
 * Option list for a question. Assigning optionList rebuilds one HTML-rendered row per option plus
 * a trailing "确定" button and clears the selection, so selections from setSelectedItem must come
 * after it. Callers set multiSelected, showResult, rightAnswer and isModify to choose single or
 * multiple choice, whether right and wrong are coloured, and whether an answer may still change.
 * Selection state lives in selectedOptions and enableAnswer, and every change ends in refresh.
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
import app.exam.listeners.OptionSelectV2Listener
import app.exam.listeners.SubmitAnswerListener
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.ExamOptionEntity

/**
 * 试题选项：每个选项一行，单选点击即作答，多选勾选后点“确定”作答；showResult 时按正确答案标出对错
 */
class ExamOptionViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var rightAnswer: Array<String> = emptyArray()
    var multiSelected = false
    var showResult = false
    var immediately = false
    var enableAnswer = true
        private set
    /**
     * When true, submitting keeps the options enabled, and picks can still be removed.
     */
    private var isModify = false
    val selectedOptions = ArrayList<ExamOptionEntity>()
    private var answerListener: ((Boolean, List<ExamOptionEntity>) -> Unit)? = null
    private val submitView = TextView(context).apply {
        text = "确定"
        gravity = Gravity.CENTER
        setPadding(0, 24, 0, 24)
        setTextColor(Color.WHITE)
        setBackgroundColor(ContextCompat.getColor(context, R.color.exam_colorAccent))
        setOnClickListener(SubmitAnswerListener(this@ExamOptionViewV2))
    }

    var optionList: List<ExamOptionEntity> = emptyList()
        set(value) {
            field = value
            selectedOptions.clear()
            removeAllViews()
            value.forEach { option ->
                addView(TextView(context).apply {
                    tag = option.optionName
                    setPadding(24, 24, 24, 24)
                    text = HtmlCompat.fromHtml("${option.optionName}. ${option.optionValue}", HtmlCompat.FROM_HTML_MODE_COMPACT)
                    setOnClickListener(OptionSelectV2Listener(this@ExamOptionViewV2, option.optionName))
                })
            }
            addView(submitView)
            refresh()
        }

    init {
        orientation = VERTICAL
    }

    fun setIsModify(modify: Boolean) {
        isModify = modify
    }

    fun setSelectedEnable(enable: Boolean) {
        enableAnswer = enable
        refresh()
    }

    fun setSelectedItem(name: String?) {
        // Skips an option that is already selected and ignores a name that no option has.
        optionList.find { it.optionName == name }?.let { if (!selectedOptions.contains(it)) selectedOptions.add(it) }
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
        if (notify) submitNow()
    }

    fun deleteOption(name: String) {
        // 作答后只有可修改答案的卷子或多选未提交时能取消选项
        if (!multiSelected && !isModify) return
        selectedOptions.removeAll { it.optionName == name }
        refresh()
    }

    /**
     * Unless isModify is set, submitting disables the options. The listener's Boolean tells
     * whether anything is selected, and its list is the selection sorted by name.
     */
    fun submitNow() {
        if (!isModify) enableAnswer = false
        refresh()
        answerListener?.invoke(selectedOptions.isNotEmpty(), selectedOptions.sortedBy { it.optionName })
    }

    private fun refresh() {
        // The confirm button shows only for multiple choice while answering is enabled.
        submitView.visibility = if (multiSelected && enableAnswer) VISIBLE else GONE
        // Results are coloured only when showResult is on and something was picked while answering
        // is disabled, so an unanswered question stays plain.
        val answered = selectedOptions.isNotEmpty() && !enableAnswer
        for (i in 0 until childCount) {
            val child = getChildAt(i) as? TextView ?: continue
            if (child === submitView) continue
            val name = child.tag as String
            val selected = selectedOptions.any { it.optionName == name }
            val color = when {
                // With rightAnswer ["A"] and pick "C", A shows as right and C as an error; with
                // showResult off, C only shows as selected.
                showResult && answered && rightAnswer.contains(name) -> R.color.answer_right
                showResult && answered && selected -> R.color.answer_error
                selected -> R.color.answer_selected
                else -> android.R.color.transparent
            }
            child.setBackgroundColor(ContextCompat.getColor(context, color))
            child.isSelected = selected
        }
    }
}
