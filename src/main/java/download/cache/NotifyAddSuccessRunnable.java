/*
 * Posted by StartTaskRunnable after a successful database insert, it hands the item to the
 * listener's addDateSuccess; the poster checks for a listener first.
 */
package download.cache;

public class NotifyAddSuccessRunnable implements Runnable {
    public final StartTaskRunnable callback;

    public NotifyAddSuccessRunnable(StartTaskRunnable callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DownloadManager.getListener(callback.manager).addDateSuccess(callback.task);
    }
}
