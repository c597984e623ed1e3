/*
 * Runs on the UI thread with the loaded bitmap. A non-null bitmap is shown in the marquee's image
 * view, sized to the loader's width and height. A null bitmap triggers the listener's
 * onLoadMarqueeImgFail, if a listener is set.
 */
package d.f.g.a.b.widget;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.bokecc.sdk.mobile.live.widget.MarqueeView;

public class MarqueeImageSetTask implements Runnable {
    public final MarqueeImageLoadTask loader;
    public final Bitmap bitmap;
    public MarqueeImageSetTask(MarqueeImageLoadTask loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (bitmap != null) {
            MarqueeView.getImageView(loader.marquee).setImageBitmap(bitmap);
            // 更改图片宽高
            ViewGroup.LayoutParams layoutParams = MarqueeView.getImageView(loader.marquee).getLayoutParams();
            layoutParams.width = loader.width;
            layoutParams.height = loader.height;
            // Setting the params again makes the view request a new layout; changing the fields
            // alone would not resize it.
            MarqueeView.getImageView(loader.marquee).setLayoutParams(layoutParams);
        } else {
            if (MarqueeView.getMarqueeListener(loader.marquee) != null) {
                MarqueeView.getMarqueeListener(loader.marquee).onLoadMarqueeImgFail();
            }
        }
    }
}
