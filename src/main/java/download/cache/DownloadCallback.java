/*
 * Passes events from a resumable downloader into the manager's shared state. Each progress event
 * saves the item's lengths to the database. When completed equals total, the item is marked 4,
 * handed to startNextTask, removed from the task map, and one waiting item is launched. Start and
 * progress notices are posted on the manager's handler only when a listener is set, but errors are
 * always posted. Items are found in the task map by URL, so the entry must already exist when an
 * event arrives.
 */
package download.cache;

import downloader.DownloadError;
import downloader.DownloadEventListener;

public class DownloadCallback implements DownloadEventListener {
    /**
     * Owner whose task map, queues, handler and listener every callback reads through
     * DownloadManager's static accessors.
     */
    public final DownloadManager manager;

    public DownloadCallback(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart(String url) {

    }

    @Override
    public void onProgress(long completedLength, long totalLength, final String originalUrl) {
        ResumableTask task = (ResumableTask) DownloadManager.getTaskMap(manager).get(originalUrl);

        DownloadItem downloadTask = task.getDownloadItem();
        if (downloadTask != null) {
            downloadTask.setCompletedLength(completedLength);
            downloadTask.setTotalLength(totalLength);
            DownloadManager.getDatabase().update(downloadTask);
        }

        // Completion means exact equality, so 1048576 of 1048576 bytes finishes the item, while
        // 1048575 only records progress.
        if (downloadTask != null && completedLength == totalLength) {
            downloadTask.setStatus(4);
            DownloadManager.getDatabase().update(downloadTask);

            if (DownloadManager.getListener(manager) != null) {
                DownloadManager.getHandler(manager).post(new NotifyFinishedRunnable(this, downloadTask));
            }
            // This sends the item to startDownload, which either runs the single DownloadThread on
            // it or parks it in the pending queue.
            DownloadManager.startNextTask(manager, downloadTask);
            // Removing the entry first frees one of the five slots that launchDownload counts, so
            // the waiting item launched next is not queued again.
            DownloadManager.getTaskMap(manager).remove(originalUrl);

            if (DownloadManager.getWaitingQueue(manager).size() > 0) {
                DownloadItem nextTask = (DownloadItem) DownloadManager.getWaitingQueue(manager).pollFirst();
                if (nextTask != null) {
                    DownloadManager.launchTask(manager, nextTask);
                }
            }
        }
        if (DownloadManager.getListener(manager) != null) {
            DownloadManager.getHandler(manager).post(new NotifyProgressRunnable(this, downloadTask));
        }
    }

    @Override
    public void onError(DownloadError error, int errorCode, String url) {
        DownloadManager.getHandler(manager).post(new NotifyErrorStatusRunnable(this, errorCode, url));
    }

    @Override
    public void onStatus(String url, int status) {
        // Only status 200 marks the item 2 and announces the start; every other status is ignored.
        if (status == 200) {
            final DownloadItem task = ((ResumableTask) DownloadManager.getTaskMap(manager).get(url)).getDownloadItem();
            task.setStatus(2);
            DownloadManager.getDatabase().update(task);

            if (DownloadManager.getListener(manager) != null) {
                DownloadManager.getHandler(manager).post(new NotifyStartedRunnable(this, task));
            }
        }
    }
}
