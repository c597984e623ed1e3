/*
 * Calls the page's window.clear only once the framework is loaded; a request made before then is
 * dropped, not queued.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocClearTask implements Runnable {
    public final DocWebView webView;
    public DocClearTask(DocWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        if (webView.dpLoaded) {
            DocWebView.loadJavaScript(webView, "javascript:window.clear()");
        }
    }
}
