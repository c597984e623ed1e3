/*
 * Socket emitter listener that writes one info-level ELog entry while a connection attempt is in
 * progress, ignoring its arguments.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.socket.emitter.Emitter;

public class ConnectingListener implements Emitter.Listener {

    public ConnectingListener(final DWLive live) {
    }

    @Override
    public void call(Object... args) {
        ELog.i(DWLive.a(), "onConnecting");
    }
}
