/*
 * Thin ThreadPoolExecutor subclass whose constructor forwards the pool sizes, keep-alive, queue,
 * thread factory and rejection handler unchanged to the superclass.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.ThreadPoolManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LivePlayerThreadPool extends ThreadPoolExecutor {
    public LivePlayerThreadPool(ThreadPoolManager livePlayerThreadPoolManager,
                                int corePoolSize,
                                int maximumPoolSize,
                                long keepAliveTime,
                                TimeUnit unit,
                                BlockingQueue<Runnable> workQueue,
                                ThreadFactory threadFactory,
                                RejectedExecutionHandler handler) {
        // ThreadPoolExecutor throws IllegalArgumentException if corePoolSize is negative, if
        // maximumPoolSize is not positive or is below corePoolSize, or if keepAliveTime is
        // negative. It throws NullPointerException for a null queue, factory or handler.
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }
}
