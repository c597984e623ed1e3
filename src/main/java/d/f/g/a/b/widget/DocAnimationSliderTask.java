/*
 * Handles a slider change: it retries any pending animation, resets the view's change counter, and
 * then posts a DocLoadFailNotifyTask that reports index 2 to the doc load listener.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocAnimationSliderTask implements Runnable {
    public final DocWebView webView;
    public final int index;
    public DocAnimationSliderTask(DocWebView webView, int index) {
        this.webView = webView;
        this.index = index;
    }

    @Override
    public void run() {
        ELog.e(DocWebView.getLogTag(), "JavascriptInterface dp animationSliderChange:" + index);
        if (DocWebView.getPendingAnimation(webView) != null) {
            if (DocWebView.doAnimationChange(webView, DocWebView.getPendingAnimation(webView))) {
                DocWebView.setPendingAnimation(webView, null);
            }
        }
        // Reset to zero whether or not the pending animation was applied.
        DocWebView.getChangeCounter(webView).set(0);
        webView.post(new DocLoadFailNotifyTask(this));
    }
}
