// Stand-in for MobSDK's OperationCallback (ShareSDK/MobSDK, a sharing service not rebuilt here): the result of
// an SDK operation, handed to the caller.
package com.mob;

public abstract class OperationCallback<T> {
    public abstract void onComplete(T result);

    public abstract void onFailure(Throwable throwable);
}
