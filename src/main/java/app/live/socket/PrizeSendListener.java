/*
 * Reads type, viewerId and viewerName from a prize-send socket message and forwards them, type
 * first, to onPrizeSend.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketEventHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class PrizeSendListener implements Emitter.Listener {
    public final DWLiveListener listener;
    public PrizeSendListener(SocketEventHandler handler, DWLiveListener listener){
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        try {
            JSONObject property = new JSONObject(args[0].toString());
            String viewerId = property.getString("viewerId");
            String viewerName = property.getString("viewerName");
            int type = property.getInt("type");
            // The prize goes to whichever viewer the message names; no comparison with the local
            // viewer is made here.
            listener.onPrizeSend(type, viewerId, viewerName);
        } catch (JSONException e) {
            // Any missing key logs under the SocketEventHandler tag and suppresses the callback.
            Log.e("SocketEventHandler", e.getLocalizedMessage());
        }
    }
}
