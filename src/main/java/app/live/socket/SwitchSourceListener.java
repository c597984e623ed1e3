/*
 * Emitter listener that passes the first event argument, cast to String, to onSwitchSource.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.socket.emitter.Emitter;

public class SwitchSourceListener implements Emitter.Listener {
    public final DWLiveListener listener;

    public SwitchSourceListener(SocketRoomHandler handler, DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        // The cast lets null through, but a non-String argument throws ClassCastException.
        String result = (String) args[0];
        listener.onSwitchSource(result);
    }
}
