/*
 * Forwards page progress and titles from the WebView to the fragment's callback, skipping both
 * when the callback is null.
 */
package app.web.client

import com.zallerel.module_public.ui.web.WebFragment
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class WebProgressChromeClient(private val fragment: WebFragment) : WebChromeClient() {

    override fun onProgressChanged(webView: WebView, newProgress: Int) {
        fragment.callback?.onProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        // Receiving a title is reported as onPageFinished, with a null title sent as an empty
        // string.
        fragment.callback?.onPageFinished(title ?: "")
    }
}
