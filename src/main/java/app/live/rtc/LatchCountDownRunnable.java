/*
 * Runnable that counts down its CountDownLatch on each run, so a thread waiting on that latch can
 * continue once the count reaches zero.
 */
package app.live.rtc;

import com.bokecc.sdk.mobile.live.rtc.TextureViewRenderer;

import java.util.concurrent.CountDownLatch;

public class LatchCountDownRunnable implements Runnable {
    public final CountDownLatch latch;

    public LatchCountDownRunnable(TextureViewRenderer renderer, CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}
