// Stand-in for the BokeCC live SDK's replay address fetcher (a streaming service, not rebuilt): a GET of the base
// address, path and query, answered to the callback.
package com.bokecc.sdk.mobile.live.replay.net;

import com.bokecc.sdk.mobile.live.DWHttpRequest;

public class URLManager {
    public static void a(URLManager manager, String baseUrl, String path, String query, UrlCallback callback) {
        callback.onResult(DWHttpRequest.retrieve(baseUrl + path + "?" + query, 5000));
    }
}
