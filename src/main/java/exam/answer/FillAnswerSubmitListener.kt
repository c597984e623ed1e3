/*
 * Handles the submit tap on the fill-in answer page. For question type 7 it requires every fill
 * box to hold text, records each box's text through the fragment, locks the boxes, works out
 * correctness and shows the analysis. Every other type reads a single sort box, requires text,
 * locks it and shows the analysis. In that branch nothing is recorded and updateAnswerState is not
 * called. Either branch returns early after a toast when an answer is missing, leaving all boxes
 * editable.
 */
package exam.answer

import android.view.View
import android.widget.EditText
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.answer.FillAnswerFragment

class FillAnswerSubmitListener(private val fragment: FillAnswerFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // question!! throws if the fragment has no question yet. Only type 7 takes the multi-box
        // path; any other value falls to the sort-box branch.
        when (fragment.question!!.qstType) {
            7 -> {                                                                                     //区别填空题和排序题
                val list = FillAnswerFragment.getFillViewList(fragment)
                list.forEach {
                    // Every box is checked for text before any answer is recorded, so an empty box
                    // records nothing.
                    val text = it.findViewById<EditText>(R.id.viewEditFill).text.toString()
                    if (text.isEmpty()) {
                        fragment.context?.let { it1 -> toast(it1, "请填写答案") }
                        return
                    }
                }
                // Texts are added in the order getFillViewList returns the boxes.
                list.forEach {
                    FillAnswerFragment.addFillAnswerFor(fragment, it.findViewById<EditText>(R.id.viewEditFill).text.toString())
                }
                // Locking runs only after all answers are stored, so a box cannot change between
                // recording and checking.
                list.forEach { view ->                                                                              //让答案框不能再编辑
                    view.findViewById<EditText>(R.id.viewEditFill).isEnabled = false
                    view.findViewById<EditText>(R.id.viewEditFill).isFocusable = false
                    view.findViewById<EditText>(R.id.viewEditFill).isFocusableInTouchMode = false
                }
                // containsAll ignores order and repetition. With fillList [a, b], a userFillList
                // of [b, a] or [a, b, b] counts as right, and [a] counts as wrong. A null config,
                // question or userFillList gives false. A null fillList throws at the !!.
                val isRight = if (FillAnswerFragment.getAnswerUiConfig(fragment)?.question?.userFillList != null) {
                    FillAnswerFragment.getAnswerUiConfig(fragment)!!.question!!.userFillList!!.containsAll(FillAnswerFragment.getAnswerUiConfig(fragment)!!.question!!.fillList!!)
                } else {
                    false
                }
                // When showRightAnswer is false or the config is null, true is passed whatever
                // isRight is. Only with showRightAnswer true does a wrong answer reach
                // updateAnswerState as false.
                fragment.updateAnswerState(isRight || FillAnswerFragment.getAnswerUiConfig(fragment)?.showRightAnswer != true)
                FillAnswerFragment.callShowAnalysisLayout(fragment)
            }
            else -> {
                // A missing sort view gives null text, which counts as empty and triggers the
                // toast.
                val text = FillAnswerFragment.getSortView(fragment)?.findViewById<EditText>(R.id.viewEditSort)?.text?.toString()
                if (text.isNullOrEmpty()) {
                    fragment.context?.let { it1 -> toast(it1, "请填写答案") }
                    return
                }
                FillAnswerFragment.getSortView(fragment)?.findViewById<EditText>(R.id.viewEditSort)?.isEnabled = false             //让答案框不能再编辑
                FillAnswerFragment.getSortView(fragment)?.findViewById<EditText>(R.id.viewEditSort)?.isFocusable = false
                FillAnswerFragment.getSortView(fragment)?.findViewById<EditText>(R.id.viewEditSort)?.isFocusableInTouchMode = false
                FillAnswerFragment.callShowAnalysisLayout(fragment)
            }
        }
    }
}
