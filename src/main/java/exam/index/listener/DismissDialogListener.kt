/*
 * Shared stateless dialog button handler that only dismisses the dialog.
 */
package exam.index.listener

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
