// Stand-in for the BokeCC live SDK's foreground watcher (a streaming service, not rebuilt): an activity pausing
// schedules the check task, which tells the listeners the app went to the background if nothing resumed meanwhile.
package com.bokecc.sdk.mobile.live.replay.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.replay.lifecycle.ForegroundCheckTask;

public class ForegroundCallback implements Application.ActivityLifecycleCallbacks {
    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private boolean foreground;
    private boolean paused = true;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable check;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static boolean a(ForegroundCallback callback) {
        return callback.foreground;
    }

    public static void a(ForegroundCallback callback, boolean foreground) {
        callback.foreground = foreground;
    }

    public static boolean b(ForegroundCallback callback) {
        return callback.paused;
    }

    public static List<Listener> c(ForegroundCallback callback) {
        return callback.listeners;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !foreground;
        foreground = true;
        if (check != null) handler.removeCallbacks(check);
        if (wasBackground) for (Listener listener : listeners) listener.onBecameForeground();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (check != null) handler.removeCallbacks(check);
        handler.postDelayed(check = new ForegroundCheckTask(this), 500);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
