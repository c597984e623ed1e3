/*
 * Adapts Thread.join to ThreadUtils.BlockingOperation: running it blocks until the given thread
 * terminates or the caller is interrupted.
 */
package d.f.g.a.b.concurrent;

import com.bokecc.sdk.mobile.live.util.ThreadUtils;

public final class ThreadJoinOperation implements ThreadUtils.BlockingOperation {
    public final Thread thread;

    public ThreadJoinOperation(final Thread threadToJoin) {
        thread = threadToJoin;
    }

    @Override
    public void run() throws InterruptedException {
        thread.join();
    }
}
