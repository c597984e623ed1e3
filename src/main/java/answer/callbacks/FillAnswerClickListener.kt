/*
 * Handles the commit button of a fill-in answer page. For question type 7 it reads every input in
 * the fill list; for other types it reads the single sort input. Empty text aborts with a toast
 * and records nothing. Otherwise the code records the text with handleUserFill and sets whether
 * the sort input stays editable, based on the answer config type. It then triggers submit and the
 * analysis display, and hides the commit button. All fragment state comes from
 * FillAnswerFragment's static accessors.
 */
package answer.callbacks

import android.view.View
import android.widget.Button
import android.widget.EditText
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.answer.FillAnswerFragment

class FillAnswerClickListener(private val fragment: FillAnswerFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val question = FillAnswerFragment.getQuestionAnswer(fragment)
        // Type 7 can have several inputs in the list; every other type uses only the sort view.
        if (question.qstType == 7) {
            //填空题
            val inputViewList = FillAnswerFragment.getInputViewList(fragment)
            for (inputView in inputViewList) {
                val editText = inputView.findViewById<EditText>(R.id.viewEditFill)
                val feedBack = editText.text.toString()
                // Every input is checked before any answer is recorded, so an empty input aborts
                // with a toast and records nothing.
                if (feedBack.isEmpty()) {
                    fragment.context?.toast("请填写答案")
                    return
                }
            }
            // Each input's text goes to handleUserFill in list order, one call per input; for
            // example, three inputs give three calls.
            for (inputView in inputViewList) {
                FillAnswerFragment.handleUserFill(fragment, inputView.findViewById<EditText>(R.id.viewEditFill).text.toString())
            }
            // The setting depends only on the config type, so every pass writes the same values.
            // An empty input list skips both the check and this step, yet submit still runs.
            FillAnswerFragment.getInputViewList(fragment).forEach {
                val answerConfig = FillAnswerFragment.getAnswerConfig(fragment)
                val answerResultType = answerConfig.type
                // only these answer types keep the sort input editable
                if (answerResultType == 1 || answerResultType == 2 ||
                    answerResultType == 5 || answerResultType == 8
                ) {
                    // With no sort view, the ?. chain skips each write.
                    FillAnswerFragment.getSortView(fragment)
                        ?.findViewById<EditText>(R.id.viewEditSort)
                        ?.isEnabled = true
                    FillAnswerFragment.getSortView(fragment)
                        ?.findViewById<EditText>(R.id.viewEditSort)
                        ?.isFocusable = true
                    FillAnswerFragment.getSortView(fragment)
                        ?.findViewById<EditText>(R.id.viewEditSort)
                        ?.isFocusableInTouchMode = true
                } else {
                    // Other types lose both enabled state and focus, so the sort input cannot be
                    // edited after this commit.
                    FillAnswerFragment.getSortView(fragment)
                        ?.findViewById<EditText>(R.id.viewEditSort)
                        ?.isEnabled = false
                    FillAnswerFragment.getSortView(fragment)
                        ?.findViewById<EditText>(R.id.viewEditSort)
                        ?.isFocusable = false
                    FillAnswerFragment.getSortView(fragment)
                        ?.findViewById<EditText>(R.id.viewEditSort)
                        ?.isFocusableInTouchMode = false
                }
            }
            // Submit follows the recording of all answers, and the analysis display comes after
            // submit.
            FillAnswerFragment.triggerSubmit(fragment)
            FillAnswerFragment.triggerAnalysisVisibility(fragment)
        } else {
            // A missing view or null text is treated like empty text and aborts with the same
            // toast.
            val editText = FillAnswerFragment.getSortView(fragment)?.findViewById<EditText>(R.id.viewEditSort)
            val feedBack = editText?.text?.toString()
            if (feedBack == null || feedBack.isEmpty()) {
                fragment.context?.toast("请填写答案")
                return
            }
            // The same editable rule as the type 7 branch, applied once and before recording
            // rather than after.
            val answerConfig = FillAnswerFragment.getAnswerConfig(fragment)
            val answerResultType = answerConfig.type
            // only these answer types keep the sort input editable
            if (answerResultType == 1 || answerResultType == 2 ||
                answerResultType == 5 || answerResultType == 8
            ) {
                FillAnswerFragment.getSortView(fragment)
                    ?.findViewById<EditText>(R.id.viewEditSort)
                    ?.isEnabled = true
                FillAnswerFragment.getSortView(fragment)
                    ?.findViewById<EditText>(R.id.viewEditSort)
                    ?.isFocusable = true
                FillAnswerFragment.getSortView(fragment)
                    ?.findViewById<EditText>(R.id.viewEditSort)
                    ?.isFocusableInTouchMode = true
            } else {
                FillAnswerFragment.getSortView(fragment)
                    ?.findViewById<EditText>(R.id.viewEditSort)
                    ?.isEnabled = false
                FillAnswerFragment.getSortView(fragment)
                    ?.findViewById<EditText>(R.id.viewEditSort)
                    ?.isFocusable = false
                FillAnswerFragment.getSortView(fragment)
                    ?.findViewById<EditText>(R.id.viewEditSort)
                    ?.isFocusableInTouchMode = false
            }

            // The text is recorded only after the editable state is set, then it is submitted.
            FillAnswerFragment.handleUserFill(fragment, feedBack)
            FillAnswerFragment.triggerSubmit(fragment)
            FillAnswerFragment.triggerAnalysisVisibility(fragment)
        }
        // Reached only when no early return fired. view!! requires the fragment's view to exist,
        // and hiding the button removes the way to commit again.
        val completeView = fragment.view!!.findViewById<Button>(R.id.viewBtnCommitAnswer)
        completeView.visibility = View.GONE

    }
}
