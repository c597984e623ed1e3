/*
 * Reports error code 5 with the item's URL after a DownloadThread fails; the listener is checked
 * here because TaskFinishCallback always posts this.
 */
package download.cache;

public class NotifyErrorRunnable implements Runnable {
    public final TaskFinishCallback callback;

    public NotifyErrorRunnable(TaskFinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (DownloadManager.getListener(callback.manager) != null) {
            DownloadManager.getListener(callback.manager).error(5, callback.task.getUrl());
        }
    }
}
