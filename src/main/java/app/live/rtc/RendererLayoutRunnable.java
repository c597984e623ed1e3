/*
 * Runnable that passes its TextureViewRenderer to the static TextureViewRenderer.a and then asks
 * that renderer for a new layout, in that order.
 */
package app.live.rtc;

import com.bokecc.sdk.mobile.live.rtc.TextureViewRenderer;

public class RendererLayoutRunnable implements Runnable {
    public final TextureViewRenderer renderer;

    public RendererLayoutRunnable(TextureViewRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        TextureViewRenderer.a(renderer);
        renderer.requestLayout();
    }
}
