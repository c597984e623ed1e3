// Stand-in for the BokeCC live SDK's RTC video renderer (a renderer, not rebuilt): a TextureView that takes the
// remote video's frames; none arrive, so it draws nothing.
package com.bokecc.sdk.mobile.live.rtc;

import android.content.Context;
import android.view.TextureView;

import org.webrtc.VideoRenderer;

public class TextureViewRenderer extends TextureView implements VideoRenderer.Callbacks {
    public TextureViewRenderer(Context context) {
        super(context);
    }

    /** Takes the size of the frames drawn last as its layout size: no frame is drawn here. */
    public static void a(TextureViewRenderer renderer) {
    }
}
