/*
 * Web view client for the in-app browser. It asks the user what to do about certificate errors and
 * decides by itself which links are opened.
 */
package app.upgrade.web

import com.blankj.utilcode.util.RegexUtils
import com.zallerel.hdf.ui.web.WebActivity
import com.zallerel.module_public.utils.UrlHandler
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class SslWebViewClient(private val activity: WebActivity) : WebViewClient() {

    /**
     * The listeners are attached after showWarningCancelOrConfirmMessage, to whatever dialog
     * sweetDialog holds at that point. If sweetDialog is null, neither button answers the handler.
     */
    override fun onReceivedSslError(p0: WebView?, p1: SslErrorHandler?, p2: SslError?) {
        activity.showWarningCancelOrConfirmMessage("当前网站证书错误，是否继续浏览？")
        activity.sweetDialog?.setCancelClickListener(SslCancelListener(p1))
        activity.sweetDialog?.setConfirmClickListener(SslProceedListener(p1))
    }

    override fun shouldOverrideUrlLoading(p0: WebView, p1: String): Boolean {
        if (!UrlHandler.handlerUrl(p1)){
            if (RegexUtils.isMatch("(http|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\s\\S]*)", p1)) {
                p0.loadUrl(p1)
            }
        }
        return true
    }
}
