/*
 * Logs a debug line when the replay socket reconnects, passing SocketManager.a() as ELog's first
 * argument. The manager and the event arguments are not used.
 */
package app.replay.socket;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.net.SocketManager;
import com.bokecc.socket.emitter.Emitter;

/**
 * 重连监听器
 */
public class SocketReconnectListener implements Emitter.Listener {
    public SocketReconnectListener(SocketManager manager) {
    }

    @Override
    public void call(Object... objects) {
        ELog.d(SocketManager.a(), "DWLiveReplay Socket reconnect");
    }
}
