// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package download.cache;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The one background thread the download manager's work runs on, one job after another; a new one is made
 * after a shutdown.
 */
public class TaskExecutor {
    private static TaskExecutor instance;
    private final ThreadPoolExecutor executor =
        new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    public static synchronized TaskExecutor getInstance() {
        if (instance == null || instance.executor.isShutdown()) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /** Takes [runnable] off the queue if it has not started. */
    public void remove(Runnable runnable) {
        executor.remove(runnable);
    }

    public void shutdown() {
        executor.shutdownNow();
    }
}
