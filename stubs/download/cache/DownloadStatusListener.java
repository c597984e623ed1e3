// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package download.cache;

/**
 * What the download manager tells its user, on the manager's handler thread.
 */
public interface DownloadStatusListener {
    /** [item] is stored and will be downloaded. */
    void addDateSuccess(DownloadItem item);

    /** [item]'s status changed to [status], or its progress moved on. */
    void statusChange(int status, DownloadItem item);

    /** The download of [url] failed with [errorCode]. */
    void error(int errorCode, String url);
}
