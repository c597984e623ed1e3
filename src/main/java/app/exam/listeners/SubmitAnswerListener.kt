/*
 * Submits the V2 option view's answer on click, but only when at least one option is selected.
 * Otherwise it shows a "please select an answer" toast.
 */
package app.exam.listeners

import android.view.View
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.view.ExamOptionViewV2

class SubmitAnswerListener constructor(private val optionView: ExamOptionViewV2) : View.OnClickListener {
    override fun onClick(v: View) {
        if (optionView.selectedOptions.size <= 0){
            optionView.context?.toast("请选择答案")
            return
        }
        optionView.submitNow()
    }
}
