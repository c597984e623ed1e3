// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package download.cache;

/**
 * Tells the listener a task started downloading (status 1). The listener must be non-null.
 */
public class NotifyLaunchRunnable implements Runnable {
    public final DownloadManager manager;
    public final DownloadItem task;

    public NotifyLaunchRunnable(DownloadManager manager, DownloadItem task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        DownloadManager.getListener(manager).statusChange(1, task);
    }
}
