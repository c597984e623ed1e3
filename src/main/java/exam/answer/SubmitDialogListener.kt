/*
 * Dialog listener that dismisses the dialog and then commits results, with no debounce.
 */
package exam.answer

import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.zallerel.hdf.exam.ui.answer.AnswerAct

/**
 * 交卷完成后导航
 */
class SubmitDialogListener(
    private val activity: AnswerAct,
    private val finishAfter: Boolean
) : SweetAlertDialog.OnSweetClickListener {

    override fun onClick(sDialog: SweetAlertDialog) {
        sDialog.dismiss()
        activity.commitResult()
    }

}
