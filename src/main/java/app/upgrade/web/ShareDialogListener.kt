/*
 * Maps the three options of the share dialog to share targets for the page currently shown. The
 * first goes to showWeChat, the second to showQQ and the third to showWeChatMoments. Each option
 * closes the dialog first and then reads the WebView's current title and url.
 */
package app.upgrade.web

import com.zallerel.hdf.R
import com.zallerel.hdf.ui.web.WebActivity
import com.zallerel.module_public.widget.ShareDialog
import com.tencent.smtt.sdk.WebView

class ShareDialogListener(private val activity: WebActivity) : ShareDialog.ShareCallback {

    override fun onThirdOption(dialog: ShareDialog) {
        dialog.dismiss()
        activity.findViewById<WebView>(R.id.webView).apply {
            // The page title fills both the title and the text arguments.
            activity.showWeChatMoments(this.title, this.title, this.url)
        }
    }

    override fun onSecondOption(dialog: ShareDialog) {
        dialog.dismiss()
        activity.findViewById<WebView>(R.id.webView).apply {
            activity.showQQ(this.title, this.title, this.url)
        }
    }

    override fun onFirstOption(dialog: ShareDialog) {
        dialog.dismiss()
        activity.findViewById<WebView>(R.id.webView).apply {
            activity.showWeChat(this.title, this.title, this.url)
        }
    }
}
