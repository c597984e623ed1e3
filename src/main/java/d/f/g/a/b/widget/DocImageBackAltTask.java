/*
 * Puts the bitmap from DocImageView.getBackBitmap into the image view; as a view update, it
 * belongs on the UI thread.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.widget.DocImageView;

public class DocImageBackAltTask implements Runnable 
{
    public final DocImageView imageView;
    public DocImageBackAltTask(DocImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void run() {
        imageView.setImageBitmap(DocImageView.getBackBitmap(imageView));
    }
}
