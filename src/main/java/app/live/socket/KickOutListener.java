/*
 * Emitter listener that stops the DWLive instance and then reports the kick-out type to the
 * listener.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class KickOutListener implements Emitter.Listener {
    public final DWLive live;
    public final DWLiveListener listener;

    public KickOutListener(SocketRoomHandler handler, DWLive live, DWLiveListener listener) {
        this.live = live;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        try {
            JSONObject jsonObject = new JSONObject(args[0].toString());
            String type = jsonObject.getString("kick_out_type");
            // stop runs before onKickOut; the type string goes through Integer.valueOf, so "2"
            // becomes 2, while a non-numeric value throws NumberFormatException, which this catch
            // does not handle.
            live.stop();
            listener.onKickOut(Integer.valueOf(type));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
