/*
 * Runs once the framework page signals it has loaded. It marks the view loaded, then replays the
 * requests stored while loading in a fixed order: history meta, page change, animation and
 * background colour. Finally it reports index 0 to the doc load listener.
 */
package d.f.g.a.b.widget;

import android.graphics.Color;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocLoadSuccessTask implements Runnable {
    public final DocWebView webView;
    public DocLoadSuccessTask(DocWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.dpLoaded = true;
            ELog.i(DocWebView.getLogTag(), "JavascriptInterface dp Load success. currentPageJsInstruct = " +
                    "null ?" + (DocWebView.getCurrentPageJsInstruct(webView) == null));

            if (DocWebView.getPendingHistoryMeta(webView) != null) {
                webView.setHistoryMeta(DocWebView.getPendingHistoryMeta(webView));
                // Cleared after use so a later success does not apply the same meta twice.
                DocWebView.setPendingHistoryMeta(webView, null);
            }

            if (DocWebView.getCurrentPageJsInstruct(webView) != null) {
                // The instruction is kept rather than cleared, so a later reload replays it too
                // unless DocClearMetaTask has set it to null.
                webView.loadUrl(DocWebView.getCurrentPageJsInstruct(webView));
            }
            if (DocWebView.getPendingAnimation(webView) != null) {
                webView.animationChange(DocWebView.getPendingAnimation(webView));
            }
            if (DocWebView.getBackgroundView(webView) != null) {
                // The same stored colour goes to the native view here and to the page CSS below,
                // as DocBackgroundTask does.
                int backgroundColor = Color.parseColor(DocWebView.getBackgroundColorValue(webView));
                DocWebView.getBackgroundView(webView)
                        .setBackgroundColor(backgroundColor);
            }
            webView.loadUrl("javascript:window.setDocCss(\"background-color:" + DocWebView.getBackgroundColorValue(webView) + ";\\n\" +" +
                    "\n\"display:inline-block;\")");
            if (DocWebView.getDocLoadListener(webView) != null) {
                DocWebView.getDocLoadListener(webView).docLoadCompleteFailedWithIndex(0);
            }
    }
}
