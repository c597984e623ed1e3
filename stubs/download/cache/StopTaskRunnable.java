// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package download.cache;

/**
 * Stops an item: its download ends and gives up its slot (the next waiting item starts), or it leaves the
 * waiting queue; it stays stored as paused (status 3). Runs on the TaskExecutor.
 */
public class StopTaskRunnable implements Runnable {
    public final DownloadManager manager;
    public final DownloadItem task;

    public StopTaskRunnable(DownloadManager manager, DownloadItem task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        ResumableTask dTask = manager.taskMap.remove(task.getUrl());
        manager.waitingQueue.remove(task);
        if (dTask != null) {
            dTask.pause();
        }
        task.setStatus(3);
        DownloadManager.getDatabase().update(task);
        if (manager.listener != null) {
            manager.handler.post(() -> manager.listener.statusChange(3, task));
        }
        DownloadItem next = dTask != null ? manager.waitingQueue.pollFirst() : null;
        if (next != null) {
            manager.launchDownload(next);
        }
    }
}
