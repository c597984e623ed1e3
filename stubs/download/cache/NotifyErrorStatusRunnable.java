// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package download.cache;

/**
 * Reports a failed download with its error code; it checks the listener itself because the post is
 * unconditional.
 */
public class NotifyErrorStatusRunnable implements Runnable {
    public final DownloadCallback callback;
    public final int errorCode;
    public final String url;

    public NotifyErrorStatusRunnable(DownloadCallback callback, int errorCode, String url) {
        this.callback = callback;
        this.errorCode = errorCode;
        this.url = url;
    }

    @Override
    public void run() {
        if (DownloadManager.getListener(callback.manager) != null) {
            DownloadManager.getListener(callback.manager).error(errorCode, url);
        }
    }
}
