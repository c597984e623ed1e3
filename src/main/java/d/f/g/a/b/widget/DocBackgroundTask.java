/*
 * Sets a DocWebView's background colour from a colour string, both on the native background view
 * when there is one and in the page through setDocCss. The string is also stored, so
 * DocLoadSuccessTask can reapply it after the framework page loads.
 */
package d.f.g.a.b.widget;

import android.graphics.Color;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocBackgroundTask implements Runnable {
    public final DocWebView webView;
    public final String color;
    public DocBackgroundTask(DocWebView webView, String color) {
        this.webView = webView;
        this.color = color;
    }

    @Override
    public void run() {
        if (DocWebView.getBackgroundView(webView) != null) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for anything it cannot parse.
            int backgroundColor = Color.parseColor(color);
            DocWebView.getBackgroundView(webView)
                    .setBackgroundColor(backgroundColor);
        }
        DocWebView.setBackgroundColorValue(webView, color);
        ELog.i(DocWebView.getLogTag(), "background-color:" + DocWebView.getBackgroundColorValue(webView));
        DocWebView.loadJavaScript(webView, "javascript:window.setDocCss(\"background-color:" + DocWebView.getBackgroundColorValue(webView) + ";\\n\" +" +
                "\n\"display:inline-block;\")");
    }
}
