/*
 * Emitter listener that, only when RtcClient.i(client) returns 0, calls RtcClient.u and then hands
 * the raw event arguments to a SpeakerCheckTask on the executor from RtcClient.c.
 */
package app.live.rtc;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;
import com.bokecc.socket.emitter.Emitter;

public class SpeakerListListener implements Emitter.Listener {
    public final RtcClient client;

    public SpeakerListListener(RtcClient client) {
        this.client = client;
    }

    @Override
    public void call(Object... args) {
        if (RtcClient.i(client) == 0) {
            RtcClient.u(client);
            RtcClient.c(client).execute(new SpeakerCheckTask(this, args));
        }
    }
}
