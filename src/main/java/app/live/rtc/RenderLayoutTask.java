/*
 * Holds a width and a height for a CCRTCRender. When run, it passes width, height and true to
 * CCRTCRender's static a and b helpers for that render, then calls requestLayout so the view is
 * measured again.
 */
package app.live.rtc;

import com.bokecc.sdk.mobile.live.rtc.CCRTCRender;

/**
 * 更新渲染尺寸并重新布局
 */
public class RenderLayoutTask implements Runnable {
    public final CCRTCRender render;
    public final int width;
    public final int height;

    public RenderLayoutTask(CCRTCRender render, int width, int height) {
        this.render = render;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        CCRTCRender.a(render, width);
        CCRTCRender.b(render, height);
        CCRTCRender.a(render,true);
        render.requestLayout();
    }
}
