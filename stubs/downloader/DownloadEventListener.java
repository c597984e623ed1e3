// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package downloader;

/**
 * Events of one download, each with the URL it is for.
 */
public interface DownloadEventListener {
    void onStart(String url);

    void onProgress(long completedLength, long totalLength, String url);

    void onError(DownloadError error, int errorCode, String url);

    /** The HTTP status of the server's answer. */
    void onStatus(String url, int status);
}
