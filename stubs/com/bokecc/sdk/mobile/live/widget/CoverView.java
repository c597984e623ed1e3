// Stand-in for the BokeCC live SDK's cover view (a streaming service, not rebuilt): shows the cover bitmap it is
// given, at its own size.
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class CoverView extends ImageView {
    public CoverView(Context context) {
        super(context);
    }

    public static void setCoverBitmap(CoverView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    public static int getViewWidth(CoverView view) {
        return Math.max(1, view.getWidth());
    }

    public static int getViewHeight(CoverView view) {
        return Math.max(1, view.getHeight());
    }
}
