/*
 * Receives the outcome of the single DownloadThread: success stores status 10 and failure stores
 * status 11. Either way the busy flag is cleared before the pending queue is polled, because
 * startDownload would otherwise send the next item straight back into that queue. Completion is
 * announced only when a listener is set; errors are always posted and filtered by
 * NotifyErrorRunnable.
 */
package download.cache;

public class TaskFinishCallback implements DownloadThread.DownloadThreadListener {
    public final DownloadManager manager;
    public final DownloadItem task;

    public TaskFinishCallback(DownloadManager manager, DownloadItem task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void onSuccess() {
        task.setStatus(10);
        DownloadManager.getDatabase().update(task);

        DownloadManager.getBusyFlag(manager).set(false);
        if (DownloadManager.getListener(manager) != null) {
            DownloadManager.getHandler(manager).post(new NotifyCompletedRunnable(this));
        }
        if (DownloadManager.getPendingQueue(manager).size() > 0) {
            DownloadManager.startNextTask(manager, (DownloadItem) DownloadManager.getPendingQueue(manager).pollFirst());
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        task.setStatus(11);
        DownloadManager.getDatabase().update(task);

        DownloadManager.getBusyFlag(manager).set(false);
        if (DownloadManager.getPendingQueue(manager).size() > 0) {
            DownloadManager.startNextTask(manager, (DownloadItem) DownloadManager.getPendingQueue(manager).pollFirst());
        }
        DownloadManager.getHandler(manager).post(new NotifyErrorRunnable(this));
    }
}
