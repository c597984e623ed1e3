/*
 * Stores history meta both as pending and as the last meta. It is applied at once through
 * window.resetWithMeta when the framework is loaded and the meta is non-empty; otherwise
 * DocLoadSuccessTask applies the pending value later.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocResetMetaTask implements Runnable {
    public final DocWebView webView;
    public final String meta;
    public DocResetMetaTask(DocWebView webView, String meta) {
        this.webView = webView;
        this.meta = meta;
    }

    @Override
    public void run() {
        DocWebView.setPendingHistoryMeta(webView, meta);
        DocWebView.setLastHistoryMeta(webView, DocWebView.getPendingHistoryMeta(webView));
        if (webView.dpLoaded && DocWebView.getPendingHistoryMeta(webView) != null && !DocWebView.getPendingHistoryMeta(webView).equals("")) {
            String data = DocWebView.formatMeta(webView, DocWebView.getPendingHistoryMeta(webView));
            DocWebView.loadJavaScript(webView, "javascript:window.resetWithMeta(" + data + ")");
            // Cleared only after being sent, so the success task does not resend it.
            DocWebView.setPendingHistoryMeta(webView, null);
        }
    }
}
