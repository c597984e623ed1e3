// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package download.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The download items the manager knows, by URL, kept in memory while the manager lives.
 */
public class TaskDatabase {
    private final LinkedHashMap<String, DownloadItem> items = new LinkedHashMap<>();

    /** Stores [item]: 0 when stored, -1 without a URL or file path, -3 when its URL is stored already. */
    public synchronized int insert(DownloadItem item) {
        if (item.getUrl() == null || item.getUrl().isEmpty() || item.getFilePath() == null || item.getFilePath().isEmpty()) {
            return -1;
        }
        if (items.containsKey(item.getUrl())) {
            return -3;
        }
        items.put(item.getUrl(), item);
        return 0;
    }

    public synchronized void update(DownloadItem item) {
        items.put(item.getUrl(), item);
    }

    public synchronized List<DownloadItem> getAll() {
        return new ArrayList<>(items.values());
    }

    public synchronized void close() {
        items.clear();
    }
}
