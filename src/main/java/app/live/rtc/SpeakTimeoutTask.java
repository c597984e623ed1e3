/*
 * Runs when the timer fires. It raises onDisconnectSpeak on RtcClient.h's result if that is
 * non-null, then clears the static speaking flag and disposes the client, in that order.
 */
package app.live.rtc;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import java.util.TimerTask;

/**
 * 定时任务：通知断开连麦并释放资源
 */
public class SpeakTimeoutTask extends TimerTask {
    public final RtcClient client;

    public SpeakTimeoutTask(RtcClient client) {

        this.client = client;
    }

    @Override
    public void run() {
        if (RtcClient.h(client) != null) {
            RtcClient.h(client).onDisconnectSpeak();
        }
        RtcClient.isSpeaking = false;
        client.dispose();
    }
}
