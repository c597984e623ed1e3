/*
 * Submits results on confirm. It dismisses the dialog, then commits only if at least 2000 ms have
 * passed since the last confirmed reset or submit, and it records the new time before committing.
 */
package exam.answer

import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.zallerel.hdf.exam.ui.answer.AnswerAct

/**
 * 确认弹窗-提交（带 2s 防抖）
 */
class DebouncedSubmitListener(private val activity: AnswerAct) :
    SweetAlertDialog.OnSweetClickListener {

    override fun onClick(p0: SweetAlertDialog) {
        p0.dismiss()
        val current = System.currentTimeMillis()
        if (current - activity.dialogConfirmTime < 2000) {
            return
        }
        activity.dialogConfirmTime = current
        activity.commitResult()
    }

}
