/*
 * ThreadPoolExecutor subclass that adds no behaviour; its constructor passes the seven pool
 * settings straight to the superclass.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.ThreadPoolManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LiveThreadPool extends ThreadPoolExecutor {
    public LiveThreadPool(ThreadPoolManager manager,
                          int corePoolSize,
                          int maximumPoolSize,
                          long keepAliveTime,
                          TimeUnit unit,
                          BlockingQueue<Runnable> linkedBlockingDeque,
                          ThreadFactory namedThreadFactory,
                          RejectedExecutionHandler policy) {
        // Once corePoolSize threads are busy, new tasks go to the queue. Extra threads up to
        // maximumPoolSize start only when that queue refuses an offer, and the policy receives any
        // task that still cannot run.
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, linkedBlockingDeque, namedThreadFactory, policy);
    }
}
