/*
 * Hands each incoming socket message to a SignalingMessageTask, unparsed, through RtcClient.c's
 * execute, so the socket callback itself does no parsing.
 */
package app.live.rtc;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;
import com.bokecc.socket.emitter.Emitter;

/**
 * 参与连麦socket事件
 */
public class SignalingListener implements Emitter.Listener {
    public final RtcClient client;

    public SignalingListener(RtcClient client) {
        this.client = client;
    }

    @Override
    public void call(Object... args) {
        RtcClient.c(client).execute(new SignalingMessageTask(this, args));
    }
}
