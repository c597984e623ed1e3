/*
 * Signals the end of a vote by calling onVoteStop.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketEventHandler;
import com.bokecc.socket.emitter.Emitter;

public class VoteStopListener implements Emitter.Listener {
    public final DWLiveListener listener;

    public VoteStopListener(SocketEventHandler handler, DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... objects) {
        // The socket arguments are ignored, so any payload, even none, triggers the callback.
        listener.onVoteStop();
    }
}
