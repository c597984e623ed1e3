/*
 * Dismisses the result activity's sweetDialog with its animation when run, and does nothing while
 * the dialog is null.
 */
package app.result.listeners

import com.zallerel.hdf.exam.ui.result.ExamResultAct

/**
 * 关闭结果界面的 Dialog
 */
class SweetDialogDismissRunnable(
    private val activity: ExamResultAct
) : Runnable{
    override fun run() {
        activity.sweetDialog?.dismissWithAnimation()
    }
}
