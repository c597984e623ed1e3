// Stand-in for Bugly's DownloadTask (upgrade SDK not runnable here): fetches the apk from its URL over HTTP into
// its file on a thread of its own, going on from the saved length after a pause (Range), and tells its listener
// of each piece received, the end and a failure, on the main thread.
package com.tencent.bugly.beta.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {
    public static final int INIT = 0;
    public static final int COMPLETE = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSED = 3;
    public static final int DELETED = 4;
    public static final int FAILED = 5;

    private final String url;
    private final File saveFile;
    private final DownloadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile long savedLength;
    private volatile long totalLength;
    private volatile int status = INIT;
    /** The thread fetching now; a pause or delete lets it go by clearing this. */
    private volatile Thread worker;

    public DownloadTask(String url, File saveFile, long totalLength, DownloadListener listener) {
        this.url = url;
        this.saveFile = saveFile;
        this.totalLength = totalLength;
        this.listener = listener;
    }

    public int getStatus() {
        return status;
    }

    public long getSavedLength() {
        return savedLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    /** Starts fetching, or goes on from the saved length; nothing while downloading or complete. */
    public synchronized void download() {
        if (status == DOWNLOADING || status == COMPLETE) {
            return;
        }
        status = DOWNLOADING;
        worker = new Thread(this::fetch, "bugly-download");
        worker.start();
    }

    public synchronized void stop() {
        if (status == DOWNLOADING) {
            worker = null;
            status = PAUSED;
        }
    }

    public synchronized void delete(boolean deleteFile) {
        worker = null;
        status = DELETED;
        savedLength = 0;
        if (deleteFile) {
            saveFile.delete();
        }
    }

    private void fetch() {
        Thread me = Thread.currentThread();
        int code = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (savedLength > 0) {
                connection.setRequestProperty("Range", "bytes=" + savedLength + "-");
            }
            code = connection.getResponseCode();
            if (code != 200 && code != 206) {
                throw new IOException("HTTP " + code);
            }
            if (code == 200) {
                // the whole file comes again
                savedLength = 0;
            }
            totalLength = savedLength + connection.getContentLengthLong();
            saveFile.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(saveFile, savedLength > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while (worker == me && (n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    savedLength += n;
                    main.post(() -> listener.onReceive(this));
                }
            }
            synchronized (this) {
                if (worker != me) {
                    return;
                }
                status = COMPLETE;
            }
            main.post(() -> listener.onCompleted(this));
        } catch (IOException e) {
            synchronized (this) {
                if (worker != me) {
                    return;
                }
                status = FAILED;
            }
            int failed = code;
            main.post(() -> listener.onFailed(this, failed, String.valueOf(e.getMessage())));
        }
    }
}
