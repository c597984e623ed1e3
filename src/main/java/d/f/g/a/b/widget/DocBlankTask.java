/*
 * Replaces the DocWebView's content with an empty page by loading about:blank.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocBlankTask implements Runnable {
    public final DocWebView webView;
    public DocBlankTask(DocWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.loadUrl("about:blank");
    }
}
