/*
 * Logs a debug line when the socket disconnects, passing SocketManager.a() as ELog's first
 * argument. The manager and the event arguments are not used.
 */
package app.replay.socket;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.net.SocketManager;
import com.bokecc.socket.emitter.Emitter;

/**
 * socket断开监听器
 */
public class SocketDisconnectListener implements Emitter.Listener {
    public SocketDisconnectListener(SocketManager manager) {
    }

    @Override
    public void call(Object... objects) {
        ELog.d(SocketManager.a(), "Socket disconnect");
    }
}
