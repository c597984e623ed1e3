/*
 * Runnable wrapper that calls DocWebView.resetView on the given view, so the reset can be posted
 * to a thread or handler.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocWebViewResetTask implements Runnable 
{
    public final DocWebView webView;
    public DocWebViewResetTask(DocWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        DocWebView.resetView(webView);
    }
}
