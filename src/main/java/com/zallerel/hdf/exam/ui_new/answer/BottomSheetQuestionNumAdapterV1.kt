/*
 * Builds the answer-sheet grid of question numbers. setAnswerData records how many sub-questions
 * each top-level question has, flattens group types 10, 11 and 12 into their sub-questions, and
 * submits the flat list through a diff. Each bound cell takes its label from its flat position
 * checked against those counts, so a plain question shows "3" and a sub-question shows "2 - 2".
 * Cell colours show whether the item has an answer and, when the config allows, whether it was
 * judged right.
 */
package com.zallerel.hdf.exam.ui_new.answer

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.config.AnswerConfig
import com.zallerel.hdf.exam.entity.QuestionAnswer
import kotlin.math.abs

class BottomSheetQuestionNumAdapterV1(private val answerConfig: AnswerConfig) :
    BaseQuickAdapter<QuestionAnswer, BaseViewHolder>(R.layout.exam_item_answer_sheet, mutableListOf()) {
    /**
     * Keys are top-level indexes inserted in order from 0. Each value is the sub-question count,
     * or 0 for a plain question. It is rebuilt by each setAnswerData and read while rows bind.
     */
    private val subQuestionCounts = mutableMapOf<Int, Int>()

    /**
     * 获取题目集合
     */
    private fun getQuestionList(answer: QuestionAnswer): List<QuestionAnswer> {
        // Group types return their sub-questions instead of themselves, and nothing when that list
        // is null or empty. Any other type yields itself as one row.
        val currentQuestionList = mutableListOf<QuestionAnswer>()
        when (answer.qstType) {
            10, 11 -> {
                if (answer.questionList.isNullOrEmpty()) return currentQuestionList
                currentQuestionList.addAll(answer.questionList ?: listOf())
            }
            12 -> {
                if (answer.questionList.isNullOrEmpty()) return currentQuestionList
                currentQuestionList.addAll(answer.questionList ?: listOf())
            }
            else -> {
                currentQuestionList.add(answer)
            }
        }
        return currentQuestionList
    }

    fun setAnswerData(questionAnswerList: List<QuestionAnswer>) {
        // Must run before setNewDiffData, because binding triggered by the diff reads
        // subQuestionCounts to build labels.
        handleQuestionNum(questionAnswerList)
        val answerList = mutableListOf<QuestionAnswer>()

        questionAnswerList.forEach {
            answerList.addAll(getQuestionList(it))
        }

        // Items match by questionId, but areContentsTheSame always returns false, so every matched
        // row is rebound and its label and state refreshed.
        val diffCallback = object : BaseQuickDiffCallback<QuestionAnswer>(answerList) {
            override fun areItemsTheSame(oldItem: QuestionAnswer, newItem: QuestionAnswer): Boolean {
                return oldItem.questionId == newItem.questionId
            }

            override fun areContentsTheSame(oldItem: QuestionAnswer, newItem: QuestionAnswer): Boolean {
                return false
            }

        }
        setNewDiffData(diffCallback)
    }

    override fun convert(helper: BaseViewHolder, item: QuestionAnswer) {
        with(helper.itemView) {
            // adapterPosition indexes the flattened list, not the top-level list.
            findViewById<TextView>(R.id.viewTvQuestionNum).text = getCurrentQuestionNum(helper.adapterPosition)
            // A choice answer, a fill-in answer or a recorded audio path each count as answered.
            if (!item.userAnswer.isNullOrEmpty() || !item.userFillAnswer.isNullOrEmpty() || !item.audioFilePath.isNullOrEmpty()) {
                findViewById<TextView>(R.id.viewTvQuestionNum).setBackgroundResource(R.drawable.exam_bg_answer_state_answer)
                findViewById<TextView>(R.id.viewTvQuestionNum).setTextColor(
                    ContextCompat.getColor(context, R.color.answer_selected)
                )
                // Right or wrong colouring only applies when answers are shown immediately or in
                // result mode. Any isRight other than "Y" or "N" gets the normal background.
                if (answerConfig.immediateShowAnswer || answerConfig.resultMode) {
                    when (item.isRight) {
                        "Y" -> {
                            findViewById<TextView>(R.id.viewTvQuestionNum).setBackgroundResource(R.drawable.exam_bg_answer_state_right)
                            findViewById<TextView>(R.id.viewTvQuestionNum).setTextColor(
                                ContextCompat.getColor(context, R.color.answer_right)
                            )
                        }
                        "N" -> {
                            findViewById<TextView>(R.id.viewTvQuestionNum).setBackgroundResource(R.drawable.exam_bg_answer_state_error)
                            findViewById<TextView>(R.id.viewTvQuestionNum).setTextColor(
                                ContextCompat.getColor(context, R.color.answer_error)
                            )
                        }
                        else -> {
                            findViewById<TextView>(R.id.viewTvQuestionNum).setBackgroundResource(R.drawable.exam_bg_answer_state_normal)
                            findViewById<TextView>(R.id.viewTvQuestionNum).setTextColor(
                                ContextCompat.getColor(context, R.color.answer_selected)
                            )
                        }
                    }
                } else {
                    findViewById<TextView>(R.id.viewTvQuestionNum).setTextColor(
                        ContextCompat.getColor(context, R.color.answer_selected)
                    )
                    findViewById<TextView>(R.id.viewTvQuestionNum).setBackgroundResource(R.drawable.exam_bg_answer_state_answer)
                }
            } else {
                // Unanswered cells get the normal background and grey text whatever the config.
                findViewById<TextView>(R.id.viewTvQuestionNum).setBackgroundResource(R.drawable.exam_bg_answer_state_normal)
                findViewById<TextView>(R.id.viewTvQuestionNum).setTextColor(Color.parseColor("#8E9091"))
            }

        }
    }

    private fun getCurrentQuestionNum(position: Int): String {

        // start is the flat position of the current top-level question's first row; end is one
        // past its last sub-question row.
        var start = 0
        var end = 0

        // Example with counts {0:0, 1:3, 2:0}. Position 2: key 0 moves start to 1, then key 1
        // gives end 4 and index 3 - 2 = 1, so the label is "2 - 2". Position 4: key 1 moves start
        // to 4, then key 2 has count 0 at start 4, so the label is "3".
        subQuestionCounts.keys.forEach { it ->
            val count = subQuestionCounts[it] ?: 0

            if (it > position) {
                return "$position"
            }

            // A plain question (count 0) whose single row is this position is numbered by its
            // top-level index + 1.
            if (start == position && count <= 0) {
                return "${it + 1}"
            }

            end = start + count

            if (position < end) {
                // Equals position - start, the zero-based offset inside the group.
                val currentIndex = count - abs(end - position)
                return "${it + 1} - ${currentIndex + 1}"
            }

            // A plain question advances one row, a group one row per sub-question.
            start += if (count > 0) {
                count
            } else {
                1
            }

        }

        // Falls back to the raw flat position when no key claims it.
        return "$position"
    }

    private fun handleQuestionNum(list: List<QuestionAnswer>) {
        subQuestionCounts.clear()

        // Uses the same type split as getQuestionList when deciding which questions count
        // sub-questions.
        list.forEachIndexed { index, questionAnswer ->
            when (questionAnswer.qstType) {
                10, 11 -> {
                    subQuestionCounts[index] = (questionAnswer.questionList ?: listOf()).size
                }
                12 -> {
                    subQuestionCounts[index] = (questionAnswer.questionList ?: listOf()).size
                }
                else -> {
                    subQuestionCounts[index] = 0
                }
            }
        }
    }

}
