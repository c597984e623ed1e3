/*
 * Closes the error-config dialog on click without invoking its confirm callback.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.view.ErrorConfigDialog

class ErrorConfigCancelListener(
        private val dialog: ErrorConfigDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
