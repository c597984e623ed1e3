// Stand-in for Bugly's Beta (upgrade SDK, which can't run on the JVM, and Tencent's upgrade service, which can't be
// had): checkUpgrade asks the server set by CrashReport.setServerUrl (the backend stand-in, path bugly/upgrade) for
// the app's newest version and hands upgradeListener an UpgradeInfo when its versionCode is above the installed
// one, else null; startDownload fetches that version's apk (DownloadTask) into the app's download folder, or pauses
// a running download. Installing the apk (the system's installer) is not rebuilt: a complete task stays complete.
package com.tencent.bugly.beta;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Beta {
    public static UpgradeListener upgradeListener;

    private static UpgradeInfo upgradeInfo;
    private static DownloadTask task;
    private static String taskUrl;
    private static DownloadListener downloadListener;

    /** Hands the task's news to the listener registered now, if any. */
    private static final DownloadListener forward = new DownloadListener() {
        @Override
        public void onReceive(DownloadTask t) {
            if (downloadListener != null) downloadListener.onReceive(t);
        }

        @Override
        public void onCompleted(DownloadTask t) {
            if (downloadListener != null) downloadListener.onCompleted(t);
        }

        @Override
        public void onFailed(DownloadTask t, int code, String extMsg) {
            if (downloadListener != null) downloadListener.onFailed(t, code, extMsg);
        }
    };

    /** Asks for the newest version on a thread of its own; the listener hears on the main thread. Nothing before Bugly.init or without a server. */
    public static void checkUpgrade() {
        Context context = Bugly.applicationContext;
        String server = CrashReport.serverUrl;
        if (context == null || server == null) {
            return;
        }
        new Thread(() -> {
            UpgradeInfo found = null;
            int ret = 0;
            try {
                int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                URL url = new URL(new URL(server), "bugly/upgrade");
                JsonElement entity;
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    entity = JsonParser.parseReader(reader).getAsJsonObject().get("entity");
                }
                if (entity != null && entity.isJsonObject()) {
                    UpgradeInfo newest = new Gson().fromJson(entity, UpgradeInfo.class);
                    if (newest.versionCode > installed) {
                        newest.apkUrl = new URL(new URL(server), newest.apkUrl).toString();
                        found = newest;
                    }
                }
            } catch (Exception e) {
                ret = -1;
            }
            UpgradeInfo info = found;
            int code = ret;
            new Handler(Looper.getMainLooper()).post(() -> {
                // a download of the same apk goes on
                if (info != null && !info.apkUrl.equals(taskUrl)) {
                    File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    String name = info.apkUrl.substring(info.apkUrl.lastIndexOf('/') + 1);
                    task = new DownloadTask(info.apkUrl, new File(dir, name), info.fileSize, forward);
                    taskUrl = info.apkUrl;
                }
                upgradeInfo = info;
                if (upgradeListener != null) {
                    upgradeListener.onUpgrade(code, info, true, false);
                }
            });
        }, "bugly-upgrade").start();
    }

    /** The newer version the last check found, or null. */
    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    /** The download of the newer version, or null before a check found one. */
    public static DownloadTask getStrategyTask() {
        return upgradeInfo == null ? null : task;
    }

    /** Starts or goes on with the download; pauses it while it runs. */
    public static DownloadTask startDownload() {
        DownloadTask t = getStrategyTask();
        if (t == null) {
            return null;
        }
        if (t.getStatus() == DownloadTask.DOWNLOADING) {
            t.stop();
        } else {
            t.download();
        }
        return t;
    }

    /** Stops the download and deletes what was saved. */
    public static void cancelDownload() {
        DownloadTask t = getStrategyTask();
        if (t != null) {
            t.delete(true);
        }
    }

    public static void registerDownloadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    public static void unregisterDownloadListener() {
        downloadListener = null;
    }
}
