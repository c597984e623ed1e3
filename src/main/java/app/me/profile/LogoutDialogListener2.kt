/*
 * Dialog button handler that closes the dialog first and then passes the fragment to
 * selectImageWithPermissionCheck.
 */
package app.me.profile

import android.content.DialogInterface
import com.zallerel.hdf.me.ui.main.MainFrag

class LogoutDialogListener2 (private val fragment: MainFrag):DialogInterface.OnClickListener  {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        selectImageWithPermissionCheck(fragment)
    }
}
