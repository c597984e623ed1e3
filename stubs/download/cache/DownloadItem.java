// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package download.cache;

/**
 * One file to download: its URL, where it is saved, its status (1 downloading, 2 waiting or started,
 * 3 paused, 4 downloaded, 6 waiting to be unpacked, 8 unpacking, 10 done, 11 unpacking failed) and its progress.
 */
public class DownloadItem {
    private final String url;
    private final String filePath;
    private int status;
    private long completedLength;
    private long totalLength;

    public DownloadItem(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCompletedLength() {
        return completedLength;
    }

    public void setCompletedLength(long completedLength) {
        this.completedLength = completedLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }
}
