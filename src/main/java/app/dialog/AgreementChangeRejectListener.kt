/*
 * Calls onReject on the dialog's listener; the dialog is dismissed here only when that yields
 * null, as with no listener.
 */
package app.dialog

import android.view.View
import com.zallerel.hdf.dialog.AgreementChangeDialog

class AgreementChangeRejectListener(private val dialog: AgreementChangeDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.listener?.onReject(dialog) ?: dialog.dismiss()
    }
}
