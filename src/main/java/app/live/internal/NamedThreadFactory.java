/*
 * ThreadFactory that names threads "ThreadPoolManager #1", "#2" and so on; the AtomicInteger gives
 * concurrent callers distinct numbers.
 */
package app.live.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "ThreadPoolManager #" + threadCount.getAndIncrement());
    }
}
