/*
 * Handles a socket message that announces a disconnect. The first argument is parsed as JSON, and
 * its "disconnectid" is checked against the id of RtcClient.a(client) and against
 * RtcClient.b(client). On a match, the static speaking flag is cleared, RtcClient.y(client) runs,
 * and onDisconnectSpeak is raised when RtcClient.h returns non-null.
 */
package app.live.rtc;

import android.util.Log;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收到断开连麦消息
 */
public class DisconnectSignalListener implements Emitter.Listener {
    public final RtcClient client;

    public DisconnectSignalListener(RtcClient client) {
        this.client = client;
    }

    @Override
    public void call(Object... args) {
        try {
            JSONObject object = new JSONObject(args[0].toString());
            String disconnectId = object.getString("disconnectid");
            if (disconnectId.equals(RtcClient.a(client).getId()) ||
                    disconnectId.equals(RtcClient.b(client))) {
                RtcClient.isSpeaking = false;
                RtcClient.y(client);
                if (RtcClient.h(client) != null) {
                    RtcClient.h(client).onDisconnectSpeak();
                }
            }
        } catch (JSONException e) {
            // A malformed payload or a missing "disconnectid" ends here with only a log line, and
            // no state is changed.
            Log.e("rtcclient", e.getLocalizedMessage());
        }
    }
}
