// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package download.cache;

/**
 * Tells the listener the server answered and the download runs (status 2). The listener must be non-null.
 */
public class NotifyStartedRunnable implements Runnable {
    public final DownloadCallback callback;
    public final DownloadItem task;

    public NotifyStartedRunnable(DownloadCallback callback, DownloadItem task) {
        this.callback = callback;
        this.task = task;
    }

    @Override
    public void run() {
        DownloadManager.getListener(callback.manager).statusChange(2, task);
    }
}
