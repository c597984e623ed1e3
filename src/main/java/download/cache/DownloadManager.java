/*
 * Runs download items through two stages. launchDownload runs up to five resumable downloads at
 * once, keyed by URL in taskMap, and extra items wait in waitingQueue. startDownload runs one
 * DownloadThread over a downloaded file, guarded by the busy flag, and extra items wait in
 * pendingQueue. Each state change is written to the shared static database and, when a listener is
 * set, announced through the handler. Add, start, resume, stop and startAll requests become
 * TaskExecutor jobs, which call back through the static accessors.
 */
package download.cache;

import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadManager {
    /**
     * True while a DownloadThread runs; startDownload sets it and TaskFinishCallback clears it.
     */
    public AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * Items held back while five resumable downloads are in taskMap; DownloadCallback polls one
     * each time a download completes.
     */
    public LinkedList<DownloadItem> waitingQueue = new LinkedList<DownloadItem>();
    /**
     * Items held back while busy is true; TaskFinishCallback polls the first one after each
     * success or error.
     */
    public LinkedList<DownloadItem> pendingQueue = new LinkedList<DownloadItem>();
    /**
     * Active resumable downloads keyed by item URL; its size is the concurrency count checked
     * against 5, and a second item with the same URL replaces the entry.
     */
    public LinkedHashMap<String, ResumableTask> taskMap = new LinkedHashMap<>();
    public DownloadThread currentTask;
    public DownloadStatusListener listener;

    /**
     * Static, so each new DownloadManager replaces the database that every manager and callback
     * uses.
     */
    public static TaskDatabase database;
    public Handler handler;

    public DownloadManager() {
        database = new TaskDatabase();
        // A Handler built without a Looper binds to the constructing thread's Looper, so every
        // listener notification runs on that thread.
        handler = new Handler();
    }

    public static TaskDatabase getDatabase() {
        return database;
    }

    public static void startNextTask(DownloadManager manager, DownloadItem task) {
        manager.startDownload(task);
    }

    /**
     * Raw types are returned, so callers cast each element themselves.
     */
    public static LinkedHashMap getTaskMap(DownloadManager manager) {
        return manager.taskMap;
    }

    public static LinkedList getWaitingQueue(DownloadManager manager) {
        return manager.waitingQueue;
    }

    public void startAll() {
        TaskExecutor.getInstance().execute(new StartAllRunnable(this));
    }

    public void addTask(DownloadItem task) {
        TaskExecutor.getInstance().execute(new AddTaskRunnable(this, task));
    }

    public void startTask(DownloadItem task) {
        TaskExecutor.getInstance().execute(new StartTaskRunnable(this, task));
    }

    public static AtomicBoolean getBusyFlag(DownloadManager manager) {
        return manager.busy;
    }

    public static LinkedList getPendingQueue(DownloadManager manager) {
        return manager.pendingQueue;
    }

    public static Handler getHandler(DownloadManager manager) {
        return manager.handler;
    }

    public static void launchTask(DownloadManager manager, DownloadItem task) {
        manager.launchDownload(task);
    }

    /**
     * Runs the single DownloadThread over a finished download, or parks the item in the pending
     * queue when one is already running.
     */
    public final void startDownload(DownloadItem task) {
        // only one file is handled at a time, the others wait in the pending queue
        if (busy.get()) {
            task.setStatus(6);
            database.update(task);
            if (listener != null) {
                handler.post(new NotifyPausedRunnable(this, task));
            }
            pendingQueue.add(task);
        } else {
            // Marked 8 just before the thread is created for this item.
            task.setStatus(8);
            database.update(task);
            if (listener != null) {
                handler.post(new NotifyStoppedRunnable(this, task));
            }

            File file = new File(task.getFilePath());
            currentTask = new DownloadThread(new TaskFinishCallback(this, task), file, FileUtil.getOutputPath(file));
            // The flag is set before start so that a thread finishing at once, and clearing the
            // flag in its callback, is not overwritten afterwards.
            busy.set(true);
            currentTask.start();
        }
    }

    public static DownloadStatusListener getListener(DownloadManager manager) {
        return manager.listener;
    }

    /**
     * With fewer than five entries in taskMap, the item is marked 1, its file is prepared and a
     * ResumableTask is started; otherwise it is marked 2 and queued. For example, a sixth item
     * waits until a completion removes an entry.
     */
    public final void launchDownload(DownloadItem task) {
        if (taskMap.size() < 5) {
            task.setStatus(1);
            database.update(task);
            if(listener != null) {
                handler.post(new NotifyLaunchRunnable(this, task));
            }

            File file = new File(task.getFilePath());
            // Creates missing parent folders and an empty file as the target; a creation failure
            // is only printed, and the launch still goes ahead.
            if (!file.exists()) {
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            ResumableTask dTask = new ResumableTask(task.getUrl(), task.getFilePath(), task);
            // Each task gets its own callback, and all of them share this manager's state.
            dTask.setListener(new DownloadCallback(this));
            dTask.start();
            // Stored under the item URL, the key that DownloadCallback looks up.
            taskMap.put(task.getUrl(), dTask);
        } else {
            // too many tasks running, wait in the waiting queue
            task.setStatus(2);
            database.update(task);
            if (listener != null) {
                handler.post(new NotifyQueuedRunnable(this, task));
            }
            waitingQueue.add(task);
        }
    }

    /**
     * Unlike the other transitions, this calls the listener directly on the caller's thread
     * instead of posting through the handler; an unknown URL reports error code 4.
     */
    public void pauseTask(DownloadItem task) {
        ResumableTask dTask = taskMap.get(task.getUrl());
        if (dTask != null) {
            dTask.pause();
            task.setStatus(3);
            if (listener != null) {
                listener.statusChange(3, task);
            }
        } else {
            if (listener != null) {
                listener.error(4, task.getUrl());
            }
        }
    }

    public void resumeTask(DownloadItem task) {
        TaskExecutor.getInstance().execute(new ResumeTaskRunnable(this, task));
    }

    public void setListener(DownloadStatusListener listener) {
        this.listener = listener;
    }

    public void stopTask(DownloadItem task) {
        TaskExecutor.getInstance().execute(new StopTaskRunnable(this, task));
    }

    public void release() {
        if (handler != null) {
            // Pending notifications are dropped first, so none of them runs against the teardown
            // that follows.
            handler.removeCallbacksAndMessages(null);
        }
        TaskExecutor.getInstance().shutdown();
        database.close();
        if (currentTask != null) {
            currentTask.thread.interrupt();
        }
        if (taskMap != null) {
            for (Map.Entry<String, ResumableTask> entry : taskMap.entrySet()) {
                entry.getValue().pause();
            }
        }
    }
}
