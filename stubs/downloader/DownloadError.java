// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package downloader;

/**
 * Why a download failed: the connection, the server's answer, or the local file.
 */
public enum DownloadError {
    NETWORK, HTTP, FILE
}
