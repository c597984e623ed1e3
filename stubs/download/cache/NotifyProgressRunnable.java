// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package download.cache;

/**
 * Tells the listener a task's progress moved on, with its status as it stands. The listener must be non-null.
 */
public class NotifyProgressRunnable implements Runnable {
    public final DownloadCallback callback;
    public final DownloadItem task;

    public NotifyProgressRunnable(DownloadCallback callback, DownloadItem task) {
        this.callback = callback;
        this.task = task;
    }

    @Override
    public void run() {
        DownloadManager.getListener(callback.manager).statusChange(task.getStatus(), task);
    }
}
