// Stand-in for the BokeCC live SDK's replay address callback (a streaming service, not rebuilt): the answer to an
// address fetch, or null when it failed.
package com.bokecc.sdk.mobile.live.replay.net;

public interface UrlCallback {
    void onResult(String result);
}
