/*
 * WebView client for a WebFragment. Certificate errors are answered through the fragment's dialog,
 * and every link is first offered to UrlHandler.
 */
package app.web.client

import com.zallerel.module_public.ui.web.WebFragment
import com.zallerel.module_public.utils.UrlHandler
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.blankj.utilcode.util.RegexUtils

class SslWebViewClient(private val fragment: WebFragment) : WebViewClient() {

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, e: SslError) {
        fragment.showWarningCancelOrConfirmMessage("当前网站证书错误，是否继续浏览？")
        // The handler waits for a button press; if there is no sweetDialog, no listener is
        // attached.
        fragment.sweetDialog?.setCancelClickListener(CancelSslClickListener(handler))
        fragment.sweetDialog?.setConfirmClickListener(ProceedSslClickListener(handler))

    }

    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        if (!UrlHandler.handlerUrl(url)) {
            if (RegexUtils.isMatch("(http|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\s\\S]*)", url)) {
                webView.loadUrl(url)
            }
        }
        return true
    }
}
