/*
 * Dialog button handler that only closes the dialog and ignores a null dialog.
 */
package app.me.profile

import android.content.DialogInterface

object CancelDialogListener:DialogInterface.OnClickListener  {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
