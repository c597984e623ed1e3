/*
 * Posted by TaskFinishCallback after a DownloadThread succeeds, it reports status 10 for that item
 * to the manager's listener.
 */
package download.cache;

public class NotifyCompletedRunnable implements Runnable {
    public final TaskFinishCallback callback;

    public NotifyCompletedRunnable(TaskFinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DownloadManager.getListener(callback.manager).statusChange(10, callback.task);
    }
}
