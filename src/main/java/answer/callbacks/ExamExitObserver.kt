/*
 * On any emitted value, whether true, false or null, shows a closing toast and finishes the
 * activity.
 */
package answer.callbacks

import androidx.lifecycle.Observer
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct

class ExamExitObserver(private val answerAct: AnswerAct) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        val type = answerAct.sheetInfo?.type
        // Types 6 and 7 each get a note that the sheet is not saved. Any other type, or no sheet,
        // gets the submit-success text.
        when(type) {
            6 -> {
                answerAct.toast("错题重做模式下不保存答题卡信息，页面正常关闭")
            }
            7 -> {
                answerAct.toast("收藏模式下不保存答题卡信息，页面正常关闭")
            }
            else -> {
                answerAct.toast("交卷成功，论述题不显示答题结果，页面正常关闭")
            }
        }
        answerAct.finish()
    }
}
