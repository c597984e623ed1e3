/*
 * Emitter listener that pulls content out of a broadcast event and passes it to onBroadcastMsg.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastMsgListener implements Emitter.Listener {
    public final DWLiveListener listener;

    public BroadcastMsgListener(SocketRoomHandler handler, DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        // A null or empty payload returns here instead of reaching the JSON parser.
        if (args[0] == null || args[0].toString().isEmpty()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(args[0].toString());
            // value holds JSON as a string, so it is read with getString and parsed a second time
            // before content is read.
            jsonObject = new JSONObject(jsonObject.getString("value"));
            if (listener != null) {
                listener.onBroadcastMsg(jsonObject.getString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
