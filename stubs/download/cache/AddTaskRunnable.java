// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package download.cache;

/**
 * Stores the item without starting it (startAll or startTask starts it later); runs on the TaskExecutor.
 */
public class AddTaskRunnable implements Runnable {
    public final DownloadManager manager;
    public final DownloadItem task;

    public AddTaskRunnable(DownloadManager manager, DownloadItem task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        int result = DownloadManager.getDatabase().insert(task);
        DownloadStatusListener listener = DownloadManager.getListener(manager);
        if (listener != null) {
            if (result == 0) {
                DownloadManager.getHandler(manager).post(() -> listener.addDateSuccess(task));
            } else {
                DownloadManager.getHandler(manager).post(() -> listener.error(result == -1 || result == -3 ? 3 : 12, task.getUrl()));
            }
        }
    }
}
