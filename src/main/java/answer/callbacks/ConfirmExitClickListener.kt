/*
 * Confirm-button handler for a dialog: it closes the dialog, then asks the answer activity to
 * finish answering.
 */
package answer.callbacks

import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct

/**
 * Desc: 确认弹窗的点击监听
 */
class ConfirmExitClickListener constructor(
    private val answerAct: AnswerAct,
    private val finishAfter: Boolean
) : SweetAlertDialog.OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismiss()
        answerAct.finishAnswer()
    }
}
