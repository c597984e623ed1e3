/*
 * Dialog button handler that only closes the dialog and does nothing when it is null.
 */
package app.me.profile

import android.content.DialogInterface

object DismissDialogListener2: DialogInterface.OnClickListener  {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
