package downloader;

/**
 * Why a download failed: the connection, the server's answer, or the local file.
 */
public enum DownloadError {
    NETWORK, HTTP, FILE
}
