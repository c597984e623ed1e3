/*
 * Adapts a CountDownLatch to ThreadUtils.BlockingOperation: running it blocks until the latch
 * reaches zero, and an interrupt surfaces as InterruptedException.
 */
package d.f.g.a.b.concurrent;

import com.bokecc.sdk.mobile.live.util.ThreadUtils;

import java.util.concurrent.CountDownLatch;

public final class LatchAwaitOperation implements ThreadUtils.BlockingOperation {
    public final CountDownLatch latch;

    public LatchAwaitOperation(final CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void run() throws InterruptedException {
        latch.await();
    }
}
