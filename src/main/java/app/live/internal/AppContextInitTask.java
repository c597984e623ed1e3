/*
 * Runnable that passes the application-wide Context to DWLiveEngine.a when run, so the stored
 * context is not tied to any activity.
 */
package app.live.internal;

import android.app.Application;

import com.bokecc.sdk.mobile.live.DWLiveEngine;

public final class AppContextInitTask implements Runnable {
    public final Application application;

    public AppContextInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        DWLiveEngine.a(application.getApplicationContext());
    }
}
