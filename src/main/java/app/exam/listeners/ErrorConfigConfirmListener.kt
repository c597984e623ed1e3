/*
 * Passes the dialog's selected position to its optional confirm callback, then dismisses the
 * dialog in every case.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.view.ErrorConfigDialog

class ErrorConfigConfirmListener(
        private val dialog: ErrorConfigDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.onConfirm?.invoke(dialog.selectPosition)
        dialog.dismiss()
    }
}
