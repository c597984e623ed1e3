/*
 * Callback for Tencent X5 WebView core initialization that logs both stages with the current
 * thread name. It forwards the view-stage result to DWLiveEngine.a() when that returns non-null.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.tencent.smtt.sdk.QbSdk;

public final class X5InitCallback implements QbSdk.PreInitCallback {
    @Override
    public void onCoreInitFinished() {
        String threadName = Thread.currentThread().getName();
        ELog.d(DWLiveEngine.class, "x5 init finish " + threadName);
    }

    @Override
    public void onViewInitFinished(boolean success) {
        String threadName = Thread.currentThread().getName();
        ELog.d(DWLiveEngine.class, "x5 init finish , result = " + success + " thread:" + threadName);

        // When this returns null, the forward is skipped and the success flag is only logged.
        if (DWLiveEngine.a() != null)
            DWLiveEngine.a().onInitFinished(success);
    }
}
