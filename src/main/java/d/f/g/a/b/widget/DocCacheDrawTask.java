/*
 * Calls the page's window.cacheAndDraw with script pasted in verbatim, so script must already be a
 * valid JavaScript expression.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocCacheDrawTask implements Runnable {
    public final DocWebView webView;
    public final String script;
    public DocCacheDrawTask(DocWebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        DocWebView.loadJavaScript(webView, "javascript:window.cacheAndDraw(" + script + ")");
    }
}
