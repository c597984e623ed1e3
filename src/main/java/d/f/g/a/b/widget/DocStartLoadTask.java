/*
 * Starts loading the framework page from url unless a load is already done or under way. It sets
 * dpLoading and records url first, so DocRecoverFrameTask can later reload the same address.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocStartLoadTask implements Runnable {
    public final DocWebView webView;
    public final String url;
    public DocStartLoadTask(DocWebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        if (!webView.dpLoaded && !webView.dpLoading) {
            webView.dpLoading = true;
            DocWebView.setDpUrl(webView, url);
            ELog.i(DocWebView.getLogTag(), "webView start load dp...");
            webView.loadUrl(DocWebView.getDpUrl(webView));
        }
    }
}
