// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package download.cache;

/**
 * Starts every stored item that is neither running, waiting nor downloaded; runs on the TaskExecutor.
 */
public class StartAllRunnable implements Runnable {
    public final DownloadManager manager;

    public StartAllRunnable(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        for (DownloadItem task : DownloadManager.getDatabase().getAll()) {
            if (task.getStatus() < 4 && !manager.taskMap.containsKey(task.getUrl()) && !manager.waitingQueue.contains(task)) {
                manager.launchDownload(task);
            }
        }
    }
}
