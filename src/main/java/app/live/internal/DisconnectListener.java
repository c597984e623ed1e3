/*
 * Socket emitter listener that writes one info-level ELog entry on disconnect and ignores any
 * arguments the emitter passes.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.socket.emitter.Emitter;

public class DisconnectListener implements Emitter.Listener {

    public DisconnectListener(final DWLive live) {
    }

    @Override
    public void call(Object... args) {
        ELog.i(DWLive.a(), "onDisconnect");
    }
}
