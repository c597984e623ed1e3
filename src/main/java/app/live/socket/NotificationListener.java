/*
 * Passes a notification event's first argument straight to onNotification.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.socket.emitter.Emitter;

public class NotificationListener implements Emitter.Listener {

    public final DWLiveListener listener;

    public NotificationListener(SocketRoomHandler handler, DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        // The cast needs args[0] to be a String or null; any other type throws ClassCastException
        // out of call.
        listener.onNotification((String) args[0]);
    }
}
