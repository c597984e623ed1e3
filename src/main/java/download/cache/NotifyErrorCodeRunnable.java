/*
 * Turns a nonzero insert result from StartTaskRunnable into a listener error for the item's URL.
 * Results -1 and -3 map to code 3 and any other value to 12. It does nothing when no listener is
 * set, because the poster does not check.
 */
package download.cache;

public class NotifyErrorCodeRunnable implements Runnable {
    public final int errorCode;
    public final StartTaskRunnable callback;

    public NotifyErrorCodeRunnable(StartTaskRunnable callback, int errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (DownloadManager.getListener(callback.manager) != null) {
            if (errorCode == -1 || errorCode == -3) {
                DownloadManager.getListener(callback.manager).error(3, callback.task.getUrl());
            } else {
                DownloadManager.getListener(callback.manager).error(12, callback.task.getUrl());
            }
        }
    }
}
