/*
 * Closes the address dialog on click; if dismiss throws, it retries with dismissAllowingStateLoss,
 * which skips the saved-state check.
 */
package app.ui.dialog.listeners

import android.view.View
import com.zallerel.module_public.widget.AddressChooseDialog

class DismissClickListener(val dialog: AddressChooseDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
