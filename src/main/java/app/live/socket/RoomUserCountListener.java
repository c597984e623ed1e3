/*
 * Passes the room's user count from a socket event to onUserCountMessage.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.socket.emitter.Emitter;

public class RoomUserCountListener implements Emitter.Listener {

    public final DWLiveListener listener;

    public RoomUserCountListener(SocketRoomHandler handler, DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        try {
            // Null is reported as 0 rather than skipped.
            if (args[0] == null) {
                listener.onUserCountMessage(0);
            } else {
                // The text must be a plain integer: "12" gives 12, while "12.0" or empty text
                // throws, is logged, and no count is sent.
                int count = Integer.parseInt(args[0].toString());
                listener.onUserCountMessage(count);
            }
        } catch (Exception e) {
            Log.e("SocketRoomHandler", e.getMessage());
        }
    }
}
