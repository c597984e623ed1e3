/*
 * Reports index 4 to the DocWebView's doc load listener through docLoadCompleteFailedWithIndex,
 * and skips the call when no listener is registered.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocLoadFailed4Task implements Runnable {
    public final DocWebView webView;
    public DocLoadFailed4Task(DocWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        if (DocWebView.getDocLoadListener(webView) != null) {
            DocWebView.getDocLoadListener(webView).docLoadCompleteFailedWithIndex(4);
        }
    }
}
