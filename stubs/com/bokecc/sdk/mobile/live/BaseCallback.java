// Stand-in for the BokeCC live SDK's request callback (a streaming service, not rebuilt): a result or an error message.
package com.bokecc.sdk.mobile.live;

public interface BaseCallback<T> {
    void onSuccess(T result);

    void onError(String message);
}
