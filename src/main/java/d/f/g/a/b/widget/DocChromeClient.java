/*
 * Chrome client for a DocWebView that logs console messages and load progress. At progress 100 it
 * notifies the page-load listener with the current URL and reapplies the stored background colour.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebView;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class DocChromeClient extends WebChromeClient {
    public final DocWebView webView;
    public DocChromeClient(DocWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        ELog.d(DocWebView.getLogTag(), "onConsoleMessage:" + consoleMessage.message());
        // Defers to the superclass, so default handling of the message is kept.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ELog.d(DocWebView.getLogTag(), "Chrome Client  load callback progress=" + newProgress);
        // Progress runs from 0 to 100, so only a completed load triggers the callback, and nothing
        // happens when no listener is set.
        if (newProgress == 100 && DocWebView.getPageLoadListener(webView) != null) {
            DocWebView.getPageLoadListener(webView).onPageFinished(view.getUrl());
            webView.setBackgroundColor(DocWebView.getBackgroundColorValue(webView));
        }
    }

}
