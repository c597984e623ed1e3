/*
 * Clears the stored page-change instruction so DocLoadSuccessTask does not replay it when the
 * framework next finishes loading.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocClearMetaTask implements Runnable {
    public final DocWebView webView;
    public DocClearMetaTask(DocWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        DocWebView.setCurrentPageJsInstruct(webView, null);
    }
}
