/*
 * Socket listener for reconnection that only writes an info log and does not touch DWLive state.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.socket.emitter.Emitter;

public class ReconnectListener implements Emitter.Listener {

    public ReconnectListener(DWLive dwLive) {
    }

    @Override
    public void call(Object... args) {
        ELog.i(DWLive.a(), "onReconnect");
    }
}
