/*
 * Shows the bitmap returned by DocImageView.getDocBitmap in the view; this is a view update, so it
 * runs on the UI thread.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.widget.DocImageView;

public class DocImageShowTask implements Runnable {
    public final DocImageView imageView;
    public DocImageShowTask(DocImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void run() {
        imageView.setImageBitmap(DocImageView.getDocBitmap(imageView));
    }
}
