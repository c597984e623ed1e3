/*
 * Shows the bitmap returned by DocImageView.getBackBitmap in the view; this is a view update, so
 * it runs on the UI thread.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.widget.DocImageView;

public class DocImageBackTask implements Runnable {
    public final DocImageView imageView;
    public DocImageBackTask(DocImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void run() {
        imageView.setImageBitmap(DocImageView.getBackBitmap(imageView));
    }
}
