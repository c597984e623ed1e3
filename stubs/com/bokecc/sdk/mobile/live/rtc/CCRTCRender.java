// Stand-in for the BokeCC live SDK's RTC video view (a renderer, not rebuilt): a FrameLayout holding the renderer the
// remote video goes to, laid out at the video size it is given; no frame arrives.
package com.bokecc.sdk.mobile.live.rtc;

import android.content.Context;
import android.widget.FrameLayout;

import app.live.rtc.RenderLayoutTask;

public class CCRTCRender extends FrameLayout {
    private final TextureViewRenderer renderer;
    private int videoWidth;
    private int videoHeight;
    private boolean sizeChanged;

    public CCRTCRender(Context context) {
        super(context);
        renderer = new TextureViewRenderer(context);
        addView(renderer);
    }

    public TextureViewRenderer getWebRtcRender() {
        return renderer;
    }

    public void setVideoSize(int width, int height) {
        post(new RenderLayoutTask(this, width, height));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (sizeChanged && videoWidth > 0 && videoHeight > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * videoHeight / videoWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static void a(CCRTCRender render, int width) {
        render.videoWidth = width;
    }

    public static void b(CCRTCRender render, int height) {
        render.videoHeight = height;
    }

    public static void a(CCRTCRender render, boolean sizeChanged) {
        render.sizeChanged = sizeChanged;
    }
}
