/*
 * Sends false to the mode dialog's listener. The click dismisses the dialog only when no listener
 * is set, leaving closing to the listener otherwise.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.view.ExamModeDialog

class ExamModeDialogNegativeListener(
        private val dialog: ExamModeDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dialog.listener == null) {
            dialog.dismiss()
        }
        dialog.listener?.invoke(false)
    }
}
