/*
 * Back control for the in-app browser. It steps back through the page history while there is any
 * and closes the activity only once no earlier page remains.
 */
package app.upgrade.web

import android.view.View
import com.zallerel.hdf.R
import com.zallerel.hdf.ui.web.WebActivity
import com.tencent.smtt.sdk.WebView

class WebBackClickListener(private val activity: WebActivity) : View.OnClickListener{

    override fun onClick(p0: View?) {
        if (activity.findViewById<WebView>(R.id.webView).canGoBack()) {
            activity.findViewById<WebView>(R.id.webView).goBack()
        } else {
            activity.finish()
        }
    }
}
