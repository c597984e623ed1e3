/*
 * Closes the share dialog when cancel is clicked, without consulting the dialog's callback.
 */
package app.ui.dialog.listeners

import android.view.View
import com.zallerel.module_public.widget.ShareDialog

class ShareCancelClickListener(val dialog: ShareDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
