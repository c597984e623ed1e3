/*
 * Checks, when run, whether the app has gone to the background. Only when ForegroundCallback.a and
 * ForegroundCallback.b both return true does it call ForegroundCallback.a(callback, false) and
 * give onBecameBackground to each listener in ForegroundCallback.c's list. Otherwise it only logs
 * "still foreground".
 */
package app.replay.lifecycle;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.utils.ForegroundCallback;

import java.util.List;

/**
 * 检测应用是否进入后台
 */
public class ForegroundCheckTask implements Runnable {
    public final ForegroundCallback foregroundCallback;

    public ForegroundCheckTask(ForegroundCallback foregroundCallback) {
        this.foregroundCallback = foregroundCallback;
    }

    @Override
    public void run() {
        if (ForegroundCallback.a(foregroundCallback)
                && ForegroundCallback.b(foregroundCallback)) {
            ForegroundCallback.a(foregroundCallback,false);
            ELog.i(ForegroundCallback.class, "went background");
            for (ForegroundCallback.Listener listener :
                    (List<ForegroundCallback.Listener>) ForegroundCallback.c(foregroundCallback)) {
                // Each listener is isolated: an exception from one is logged and the loop moves on
                // to the next.
                try {
                    listener.onBecameBackground();
                } catch (Exception exc) {
                    ELog.e(ForegroundCallback.class, "Listener threw exception!: "+
                            String.valueOf(exc));
                }
            }
        } else {
            ELog.i(ForegroundCallback.class, "still foreground");
        }
    }
}
