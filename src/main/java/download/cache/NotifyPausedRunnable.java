/*
 * Reports status 6 for an item that startDownload put in the pending queue because a
 * DownloadThread was running.
 */
package download.cache;

public class NotifyPausedRunnable implements Runnable {
    public final DownloadManager manager;
    public final DownloadItem task;

    public NotifyPausedRunnable(DownloadManager manager, DownloadItem task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        DownloadManager.getListener(manager).statusChange(6, task);
    }
}
