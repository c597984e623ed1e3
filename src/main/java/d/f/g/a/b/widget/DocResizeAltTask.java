/*
 * Calls the page's window.resize through DocWebView.loadJavaScript, whether or not the framework
 * page has loaded.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocResizeAltTask implements Runnable 
{
    public final DocWebView webView;
    public DocResizeAltTask(DocWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        DocWebView.loadJavaScript(webView, "javascript:window.resize()");
    }
}
