/*
 * Passes the "message" string of a custom socket event to onCustomMessage; unlike the chat
 * listeners here, it does not check the template's chat view.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketChatHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomMessageListener implements Emitter.Listener {

    public final DWLiveListener listener;

    public CustomMessageListener(SocketChatHandler handler, DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        try {
            JSONObject message = new JSONObject(args[0].toString());
            // A missing "message" key throws JSONException, which is logged, and no callback
            // follows.
            String content = message.getString("message");
            listener.onCustomMessage(content);
        } catch (JSONException e) {
            Log.e("SocketChatHandler", e.getMessage());
        }
    }
}
