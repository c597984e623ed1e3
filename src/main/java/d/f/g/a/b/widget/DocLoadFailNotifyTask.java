/*
 * Reports index 2 to the doc load listener of the parent DocAnimationSliderTask's web view, and
 * does nothing when no listener is set; that task posts it after a slider change.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocLoadFailNotifyTask implements Runnable {
    public final DocAnimationSliderTask parent;
    public DocLoadFailNotifyTask(DocAnimationSliderTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (DocWebView.getDocLoadListener(parent.webView) != null) {
            DocWebView.getDocLoadListener(parent.webView).docLoadCompleteFailedWithIndex(2);
        }
    }
}
