/*
 * Applies an animation change to a DocWebView after first storing it as the view's pending
 * animation, so a failed attempt leaves it in place to be retried.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocAnimationChangeTask implements Runnable {
    public final DocWebView webView;
    public final String animation;
    public DocAnimationChangeTask(DocWebView webView, String animation) {
        this.webView = webView;
        this.animation = animation;
    }

    @Override
    public void run() {
        DocWebView.setPendingAnimation(webView, animation);
        boolean ret = DocWebView.doAnimationChange(webView, DocWebView.getPendingAnimation(webView));
        ELog.e(DocWebView.getLogTag(), "doAnimationChange: ret:" + ret + "-->" + DocWebView.getPendingAnimation(webView));
        // Only a successful change clears the pending value; on failure it stays for
        // DocAnimationSliderTask or DocLoadSuccessTask to replay.
        if (ret) {
            DocWebView.setPendingAnimation(webView, null);
        }
    }
}
