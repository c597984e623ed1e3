/*
 * Stores a URLManager with a base URL, a path, a query and a callback. When run, it passes all of
 * them unchanged to the static URLManager.a. This lets the call be deferred by whatever runs the
 * Runnable.
 */
package app.replay.socket;

import com.bokecc.sdk.mobile.live.replay.net.URLManager;
import com.bokecc.sdk.mobile.live.replay.net.UrlCallback;

public class UrlFetchTask implements Runnable {
    public final URLManager urlManager;
    public final String baseUrl;
    public final String path;
    public final String query;
    public final UrlCallback callback;

    public UrlFetchTask(URLManager urlManager, String baseUrl, String path, String query, UrlCallback callback) {
        this.urlManager = urlManager;
        this.baseUrl = baseUrl;
        this.path = path;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void run() {
        URLManager.a(urlManager, baseUrl, path, query, callback);
    }
}
