/*
 * Forwards the text of an information event to onInformation as is, with no template check and no
 * parsing; args[0] must be non-null.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.socket.emitter.Emitter;

public class InformationListener implements Emitter.Listener {

    public final DWLiveListener listener;

    public InformationListener(SocketRoomHandler handler, DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        listener.onInformation(args[0].toString());
    }
}
