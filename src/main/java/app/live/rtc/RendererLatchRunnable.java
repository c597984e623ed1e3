/*
 * Runnable whose run lowers the count of the CountDownLatch passed in, releasing any thread
 * blocked in await when the count hits zero.
 */
package app.live.rtc;

import com.bokecc.sdk.mobile.live.rtc.TextureViewRenderer;

import java.util.concurrent.CountDownLatch;

public class RendererLatchRunnable implements Runnable {
    public final CountDownLatch latch;

    public RendererLatchRunnable(TextureViewRenderer renderer, CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}
