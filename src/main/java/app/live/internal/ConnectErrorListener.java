/*
 * Socket emitter listener that reacts to a connection error by writing one info-level ELog entry
 * and ignoring the event arguments.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.socket.emitter.Emitter;

public class ConnectErrorListener implements Emitter.Listener {

    public ConnectErrorListener(final DWLive live) {
    }

    @Override
    public void call(Object... args) {
        ELog.i(DWLive.a(), "onConnectError");
    }
}
