/*
 * With no action set, the click just dismisses the dialog. With an action set, it runs the action
 * and leaves the dialog open.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.view.ExamUnLockDialog

class UnlockDialogListener constructor(private val dialog: ExamUnLockDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        if (dialog.action == null){
            dialog.dismiss()
        }
        dialog.action?.invoke()
    }
}
