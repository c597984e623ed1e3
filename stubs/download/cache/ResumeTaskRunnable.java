// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package download.cache;

/**
 * Starts a paused item again: its task, which keeps its slot while paused, goes on from what the file holds;
 * an item without one is launched anew. Runs on the TaskExecutor.
 */
public class ResumeTaskRunnable implements Runnable {
    public final DownloadManager manager;
    public final DownloadItem task;

    public ResumeTaskRunnable(DownloadManager manager, DownloadItem task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        ResumableTask dTask = manager.taskMap.get(task.getUrl());
        if (dTask == null) {
            manager.launchDownload(task);
            return;
        }
        dTask.start();
        task.setStatus(1);
        DownloadManager.getDatabase().update(task);
        if (manager.listener != null) {
            manager.handler.post(new NotifyLaunchRunnable(manager, task));
        }
    }
}
