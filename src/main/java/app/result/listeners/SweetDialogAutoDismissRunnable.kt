/*
 * Dismisses the result activity's sweetDialog with its animation when run; a null dialog means
 * nothing happens.
 */
package app.result.listeners

import com.zallerel.hdf.exam.ui.result.ExamResultAct

/**
 * 关闭 Dialog
 */
class SweetDialogAutoDismissRunnable(
    private val activity: ExamResultAct
) : Runnable{
    override fun run() {
        activity.sweetDialog?.dismissWithAnimation()
    }

}
