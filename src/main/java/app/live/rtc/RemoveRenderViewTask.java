/*
 * Removes RtcClient.g's view from the container that RtcClient.C returns, and does nothing when
 * that container is null.
 */
package app.live.rtc;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

/**
 * 移除RemoteView
 */
public class RemoveRenderViewTask implements Runnable {
    public final RtcClient client;

    public RemoveRenderViewTask(RtcClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        if (RtcClient.C(client) == null) {
            return;
        }
        RtcClient.C(client).removeView(RtcClient.g(client));
    }
}
