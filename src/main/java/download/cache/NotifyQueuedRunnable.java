/*
 * Reports status 0 to the listener for an item that launchDownload moved to the waiting queue
 * because five downloads were active.
 */
package download.cache;

public class NotifyQueuedRunnable implements Runnable {
    public final DownloadManager manager;
    public final DownloadItem task;

    public NotifyQueuedRunnable(DownloadManager manager, DownloadItem task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        DownloadManager.getListener(manager).statusChange(0, task);
    }
}
