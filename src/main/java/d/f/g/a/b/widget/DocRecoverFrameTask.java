/*
 * Reloads the framework page from the stored URL only when it is neither loaded nor loading and
 * DocStartLoadTask has recorded a URL, so recovery is skipped while a load is under way.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocRecoverFrameTask implements Runnable {
    public final DocWebView webView;
    public DocRecoverFrameTask(DocWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        if (!webView.dpLoaded && !webView.dpLoading && DocWebView.getDpUrl(webView) != null) {
            ELog.d(DocWebView.getLogTag(), "start recover dp frame");
            webView.loadDpFramework(DocWebView.getDpUrl(webView));
        }
    }
}
