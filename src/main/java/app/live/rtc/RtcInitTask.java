/*
 * Wraps the static call RtcClient.z(client) in a Runnable, so it can be handed to whatever runs
 * tasks.
 */
package app.live.rtc;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

public class RtcInitTask implements Runnable {
    public final RtcClient client;

    public RtcInitTask(RtcClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        RtcClient.z(client);
    }
}
