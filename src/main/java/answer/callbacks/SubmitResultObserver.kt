/*
 * Reacts to the submit outcome. Failure only shows a toast. Success finishes the activity, and
 * first opens a result screen unless the sheet has a question of type 6 or 12.
 */
package answer.callbacks

import androidx.lifecycle.Observer
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.utils.AnswerResultUtils

class SubmitResultObserver(private val answerAct: AnswerAct) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) {
            val questionList = answerAct.sheetInfo?.questionList
            // question types 6 and 12 get no result page
            val essay = questionList?.filter {
                it.qstType == 6 || it.qstType == 12
            }
            // A null list also counts as having no such question, so the result screen path runs.
            if (!essay.isNullOrEmpty()) {
                // The toast shows only with a non-empty sheetId; either way the activity finishes
                // without a result screen.
                if (!answerAct.sheetId.isNullOrEmpty()) {
                    answerAct.toast("交卷成功，包含论述题不显示答题结果，页面正常关闭")
                    answerAct.finish()
                } else {
                    answerAct.finish()
                }
            } else {
                val intent = AnswerResultUtils.buildResultIntent(answerAct, answerAct.sheetInfo!!)
                // The activity's extra data is passed to the result screen under the key
                // answer_extra_data.
                intent.putExtra("answer_extra_data", answerAct.extraData)
                answerAct.startActivity(intent)
                answerAct.finish()
            }
        } else {
            answerAct.toast("结束失败")
        }
    }
}
