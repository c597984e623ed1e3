/*
 * Loads the marquee image from url through MarqueeView.loadBitmap on the thread that runs this
 * task. It then hands the bitmap, which may be null, to MarqueeImageSetTask on the activity's UI
 * thread.
 */
package d.f.g.a.b.widget;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bokecc.sdk.mobile.live.widget.MarqueeView;

public class MarqueeImageLoadTask implements Runnable {
    public final MarqueeView marquee;
    public final String url;
    public final Activity activity;
    public final int width, height;
    public MarqueeImageLoadTask(MarqueeView marquee, String url, Activity activity, int width, int height) {
        this.marquee = marquee;
        this.url = url;
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        Bitmap bitmap = MarqueeView.loadBitmap(marquee, url);
        // Skipped when the activity is null or finishing, so no view update is posted to a closing
        // screen.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new MarqueeImageSetTask(this, bitmap));
        }
    }
}
