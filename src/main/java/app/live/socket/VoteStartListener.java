/*
 * Handles a vote-start socket message by reading its count, type, vote id and publisher id,
 * passing the two ids to static SocketEventHandler methods with the stored handler, and then
 * calling onVoteStart with the count and type.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketEventHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class VoteStartListener implements Emitter.Listener {
    public final SocketEventHandler handler;
    public final DWLiveListener listener;

    public VoteStartListener(SocketEventHandler handler, DWLiveListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void call(Object... arg0) {
        JSONObject obj;
        int voteCount;
        int voteType;
        String voteId;
        String publisherId;
        try {
            obj = new JSONObject(arg0[0].toString());
            voteCount = obj.getInt("voteCount");
            voteType = obj.getInt("voteType");
            voteId = obj.getString("voteId");
            publisherId = obj.getString("publisherId");
            // These run before onVoteStart, so they have completed when the listener hears about
            // the vote.
            SocketEventHandler.c(handler, voteId);
            SocketEventHandler.d(handler, publisherId);
            listener.onVoteStart(voteCount, voteType);
        } catch (JSONException e) {
            // If any of the four keys is missing, neither static call nor the callback runs.
            Log.e("SocketEventHandler", e.getLocalizedMessage());
        }
    }

}
