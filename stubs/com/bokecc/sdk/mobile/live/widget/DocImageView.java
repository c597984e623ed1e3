// Stand-in for the BokeCC live SDK's document image view (a streaming service, not rebuilt): the document's page
// image and the one behind it.
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class DocImageView extends ImageView {
    private Bitmap docBitmap;
    private Bitmap backBitmap;

    public DocImageView(Context context) {
        super(context);
    }

    public static Bitmap getDocBitmap(DocImageView view) {
        return view.docBitmap;
    }

    public static Bitmap getBackBitmap(DocImageView view) {
        return view.backBitmap;
    }
}
