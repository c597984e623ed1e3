/*
 * Parses a vote-result socket message and hands the whole JSONObject to onVoteResult without
 * picking out any field.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketEventHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class VoteResultListener implements Emitter.Listener {
    public final DWLiveListener listener;

    public VoteResultListener(SocketEventHandler handler, DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... objects) {
        JSONObject obj;
        try {
            obj = new JSONObject(objects[0].toString());
            // No key is required here; any JSON object is forwarded, and only non-JSON text is
            // logged instead.
            listener.onVoteResult(obj);
        } catch (JSONException e) {
            Log.e("SocketEventHandler", e.getLocalizedMessage());
        }
    }
}
