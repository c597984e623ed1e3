/*
 * Socket emitter listener that, when invoked, only writes an info-level ELog entry reporting a
 * successful connect and ignores its arguments.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.socket.emitter.Emitter;

public class ConnectListener implements Emitter.Listener {

    public ConnectListener(final DWLive live) {
    }

    @Override
    public void call(Object... args) {
        ELog.i(DWLive.a(), "call: onConnect success");
    }
}
