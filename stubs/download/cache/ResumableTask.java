// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package download.cache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import downloader.DownloadError;
import downloader.DownloadEventListener;

/**
 * Downloads one URL into a file on its own thread. It goes on from what the file already holds (an HTTP
 * range request), so a paused task started again resumes where it stopped.
 */
public class ResumableTask {
    private final String url;
    private final String filePath;
    private final DownloadItem downloadItem;
    private DownloadEventListener listener;
    private volatile Thread thread;

    public ResumableTask(String url, String filePath, DownloadItem downloadItem) {
        this.url = url;
        this.filePath = filePath;
        this.downloadItem = downloadItem;
    }

    public DownloadItem getDownloadItem() {
        return downloadItem;
    }

    public void setListener(DownloadEventListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        if (thread != null && thread.isAlive()) {
            return;
        }
        thread = new Thread(this::download, "ResumableTask");
        thread.start();
    }

    /** Stops the download; what came so far stays in the file. */
    public synchronized void pause() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private void download() {
        Thread self = Thread.currentThread();
        File file = new File(filePath);
        listener.onStart(url);
        HttpURLConnection connection = null;
        try {
            long done = file.length();
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            listener.onStatus(url, code);
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                listener.onError(DownloadError.HTTP, code, url);
                return;
            }
            if (code == HttpURLConnection.HTTP_OK) {
                done = 0; // the server sends the whole file
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            try (InputStream in = connection.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(done);
                out.seek(done);
                byte[] buffer = new byte[8192];
                long reported = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (thread != self) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (System.currentTimeMillis() - reported >= 200 && done != total) {
                        reported = System.currentTimeMillis();
                        listener.onProgress(done, total, url);
                    }
                }
            }
            if (thread == self) {
                listener.onProgress(done, done, url);
            }
        } catch (IOException e) {
            if (thread == self) {
                listener.onError(file.canWrite() ? DownloadError.NETWORK : DownloadError.FILE, -1, url);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
