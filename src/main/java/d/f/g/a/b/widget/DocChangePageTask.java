/*
 * Records a pageChange call for the given page and runs it at once only if the framework page is
 * loaded; otherwise DocLoadSuccessTask replays the stored instruction after loading.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocChangePageTask implements Runnable {
    public final DocWebView webView;
    public final String page;
    public DocChangePageTask(DocWebView webView, String page) {
        this.webView = webView;
        this.page = page;
    }

    @Override
    public void run() {
        // The page is inserted unquoted, so a value of 3 yields javascript:pageChange(3).
        DocWebView.setCurrentPageJsInstruct(webView, "javascript:pageChange(" + page + ")");
        ELog.d(DocWebView.getLogTag(), "changePage:dp hasLoad ? " + webView.dpLoaded);
        if (webView.dpLoaded) {
            ELog.d(DocWebView.getLogTag(), "changePage:do change page--:" + DocWebView.getCurrentPageJsInstruct(webView));
            DocWebView.loadJavaScript(webView, DocWebView.getCurrentPageJsInstruct(webView));
        }
    }
}
