/*
 * Reports status 8 to the listener when startDownload gives an item to a new DownloadThread;
 * posted only when a listener exists.
 */
package download.cache;

public class NotifyStoppedRunnable implements Runnable {
    public final DownloadManager manager;
    public final DownloadItem task;

    public NotifyStoppedRunnable(DownloadManager manager, DownloadItem task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        DownloadManager.getListener(manager).statusChange(8, task);
    }
}
