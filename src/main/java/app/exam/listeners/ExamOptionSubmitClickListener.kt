/*
 * Submits the option view's answer only when at least one option is selected; otherwise it shows a
 * toast and returns.
 */
package app.exam.listeners

import android.view.View
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.view.ExamOptionView

class ExamOptionSubmitClickListener(private val view: ExamOptionView) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (view.selectedOptions.size <= 0) {
            view.context?.toast("请选择答案")
            return
        }
        view.submitAnswer()
    }
}
