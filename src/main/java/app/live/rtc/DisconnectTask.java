/*
 * Timer task that calls disConnectSpeak on the RtcClient it was built with when its timer fires.
 */
package app.live.rtc;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import java.util.TimerTask;

public class DisconnectTask extends TimerTask {
    public final RtcClient client;

    public DisconnectTask(RtcClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.disConnectSpeak();
    }
}
