/*
 * Binds each answer record to a numbered cell in the answer sheet, colouring the cell as
 * unanswered, answered, right or wrong. The cell number comes from the adapter position, not from
 * the record. Right and wrong colours appear only when the config asks for immediate answers or
 * result mode; otherwise any answered cell looks the same.
 */
package com.zallerel.hdf.exam.ui_new.answer

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.config.AnswerConfig
import com.zallerel.hdf.exam.entity.QuestionAnswer

/**
 * The given config is read again on every bind, so its flags decide the styling each time a cell
 * is drawn.
 */
class BottomSheetQuestionNumAdapter(private val answerConfig: AnswerConfig) :
    BaseQuickAdapter<QuestionAnswer, BaseViewHolder>(R.layout.exam_item_answer_sheet) {

    /**
     * Every branch below sets both the background and the text colour, so a recycled cell never
     * keeps the style of the row it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: QuestionAnswer) {
        val layout = helper.itemView
        // Numbering is one-based, so position 0 shows "1".
        layout.findViewById<TextView>(R.id.viewTvQuestionNum).text = (helper.adapterPosition + 1).toString()
        // A cell counts as unanswered only when all three fields are null or empty, so a recorded
        // audio file alone marks it as answered.
        if (item.userAnswer.isNullOrEmpty() && item.userFillAnswer.isNullOrEmpty() && item.audioFilePath.isNullOrEmpty()) {
            layout.findViewById<TextView>(R.id.viewTvQuestionNum).setBackgroundResource(R.drawable.exam_bg_answer_state_normal)
            layout.findViewById<TextView>(R.id.viewTvQuestionNum).setTextColor(Color.parseColor("#8E9091"))
        } else {
            //有答案的统一设置为已答样式
            layout.findViewById<TextView>(R.id.viewTvQuestionNum).setBackgroundResource(R.drawable.exam_bg_answer_state_answer)
            layout.findViewById<TextView>(R.id.viewTvQuestionNum).setTextColor(
                ContextCompat.getColor(
                    layout.context,
                    R.color.answer_selected
                )
            )
            // Without either flag, a wrong answer is styled exactly like a right one.
            if (answerConfig.immediateShowAnswer || answerConfig.resultMode) {
                // isRight yields a string. Any value other than "Y" or "N", such as a question
                // not yet judged, falls back to the plain answered style.
                when (item.isRight) {
                    "Y" -> {
                        layout.findViewById<TextView>(R.id.viewTvQuestionNum).setTextColor(
                            ContextCompat.getColor(
                                layout.context,
                                R.color.answer_right
                            )
                        )
                        layout.findViewById<TextView>(R.id.viewTvQuestionNum).setBackgroundResource(R.drawable.exam_bg_answer_state_right)
                    }
                    "N" -> {
                        layout.findViewById<TextView>(R.id.viewTvQuestionNum).setTextColor(
                            ContextCompat.getColor(
                                layout.context,
                                R.color.answer_error
                            )
                        )
                        layout.findViewById<TextView>(R.id.viewTvQuestionNum).setBackgroundResource(R.drawable.exam_bg_answer_state_error)
                    }
                    else -> {
                        // In this case the background goes back to the unanswered look while the
                        // text keeps the answered colour.
                        layout.findViewById<TextView>(R.id.viewTvQuestionNum).setBackgroundResource(R.drawable.exam_bg_answer_state_normal)
                        layout.findViewById<TextView>(R.id.viewTvQuestionNum).setTextColor(
                            ContextCompat.getColor(
                                layout.context,
                                R.color.answer_selected
                            )
                        )
                    }
                }
            } else {
                layout.findViewById<TextView>(R.id.viewTvQuestionNum).setTextColor(
                    ContextCompat.getColor(
                        layout.context,
                        R.color.answer_selected
                    )
                )
                layout.findViewById<TextView>(R.id.viewTvQuestionNum).setBackgroundResource(R.drawable.exam_bg_answer_state_answer)
            }
        }
    }

}
