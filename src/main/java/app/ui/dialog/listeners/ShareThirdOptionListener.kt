/*
 * Sends a third-option click to the dialog's callback; with no callback set, it only closes the
 * dialog.
 */
package app.ui.dialog.listeners

import android.view.View
import com.zallerel.module_public.widget.ShareDialog

class ShareThirdOptionListener(val dialog: ShareDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dialog.callback == null) dialog.dismiss() else dialog.callback?.onThirdOption(dialog)
    }
}
