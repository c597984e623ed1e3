// Stand-in for the BokeCC live SDK's document holder (a streaming service, not rebuilt): its web view and the scale
// types of a document.
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class DocView extends FrameLayout {
    public enum ScaleType { FIT_XY, CENTER_INSIDE, CROP_CENTER }

    private final DocWebView webView;

    public DocView(Context context) {
        super(context);
        webView = new DocWebView(context);
        addView(webView);
    }

    public DocWebView getWebView() {
        return webView;
    }

    public void setDocLayoutParams(int width, int height, ScaleType scaleType, boolean imageMode) {
        setLayoutParams(new FrameLayout.LayoutParams(width, height));
        webView.setVisibility(imageMode ? GONE : VISIBLE);
    }
}
