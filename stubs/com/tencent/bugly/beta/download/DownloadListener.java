// Stand-in for Bugly's DownloadListener (upgrade SDK not runnable here): told of a DownloadTask's progress, on
// the main thread.
package com.tencent.bugly.beta.download;

public interface DownloadListener {
    void onReceive(DownloadTask task);

    void onCompleted(DownloadTask task);

    void onFailed(DownloadTask task, int code, String extMsg);
}
