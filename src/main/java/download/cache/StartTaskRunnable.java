/*
 * Executor job that inserts an item into the database. On result 0 it announces success and passes
 * the item to launchDownload; any other result is posted as an error code. In both cases the job
 * then removes itself from TaskExecutor.
 */
package download.cache;

public class StartTaskRunnable implements Runnable {
    public final DownloadManager manager;
    public final DownloadItem task;

    public StartTaskRunnable(DownloadManager manager, DownloadItem task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        int result = DownloadManager.getDatabase().insert(task);

        if (result == 0) {
            if (DownloadManager.getListener(manager) != null) {
                DownloadManager.getHandler(manager).post(new NotifyAddSuccessRunnable(this));
            }
            DownloadManager.launchTask(manager, task);
        } else {
            // Posted even without a listener, since NotifyErrorCodeRunnable does that check.
            DownloadManager.getHandler(manager).post(new NotifyErrorCodeRunnable(this, result));
        }
        TaskExecutor.getInstance().remove(this);
    }
}
