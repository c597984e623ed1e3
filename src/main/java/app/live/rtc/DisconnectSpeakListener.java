/*
 * Handles a socket message that ends speaking. When the parsed "disconnectid" matches the id of
 * RtcClient.a(client) or RtcClient.b(client), the static flag is cleared, client.disConnectSpeak()
 * runs, and onDisconnectSpeak is raised on RtcClient.h's result if it is non-null. A message with
 * no match is ignored.
 */
package app.live.rtc;

import android.util.Log;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收到断开连麦消息，结束连麦
 */
public class DisconnectSpeakListener implements Emitter.Listener {
    public final RtcClient client;

    public DisconnectSpeakListener(RtcClient client) {
        this.client = client;
    }

    @Override
    public void call(Object... args) {
        try {
            JSONObject object = new JSONObject(args[0].toString());
            String disconnectId = object.getString("disconnectid");
            if (disconnectId.equals(RtcClient.a(client).getId()) ||
                    disconnectId.equals(RtcClient.b(client))) {
                // The flag is cleared before disConnectSpeak runs, so it already reads false
                // during that call and when the callback fires.
                RtcClient.isSpeaking = false;
                client.disConnectSpeak();
                if (RtcClient.h(client) != null) {
                    RtcClient.h(client).onDisconnectSpeak();
                }
            }
        } catch (JSONException e) {
            // Bad JSON or a missing id is only logged here.
            Log.e("rtcclient", e.getLocalizedMessage());
        }
    }
}
