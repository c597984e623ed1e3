/*
 * Handles a roll-call socket message: it reads duration, rollcallId and publisherId, hands the two
 * ids to static SocketEventHandler methods together with the handler, then gives the listener the
 * duration.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketEventHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class RollCallListener implements Emitter.Listener {
    /**
     * Kept because the static calls below take the handler as their first argument.
     */
    public final SocketEventHandler handler;
    public final DWLiveListener listener;

    public RollCallListener(SocketEventHandler handler, DWLiveListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void call(Object... arg0) {
        JSONObject obj;
        int duration;
        String rollcallId;
        String publisherId;
        try {
            obj = new JSONObject(arg0[0].toString());
            duration = obj.getInt("duration");
            rollcallId = obj.getString("rollcallId");
            publisherId = obj.getString("publisherId");
            // Both calls come before onRollCall, so they have run by the time the listener is
            // told.
            SocketEventHandler.a(handler, rollcallId);
            SocketEventHandler.b(handler, publisherId);
            listener.onRollCall(duration);

        } catch (JSONException e) {
            Log.e("SocketEventHandler", e.getLocalizedMessage());
        }
    }

}
