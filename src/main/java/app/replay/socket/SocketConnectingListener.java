/*
 * Logs a debug line while the socket is connecting, passing SocketManager.a() as ELog's first
 * argument. The manager and the event arguments are not used.
 */
package app.replay.socket;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.net.SocketManager;
import com.bokecc.socket.emitter.Emitter;

/**
 * socket连接socket监听器
 */
public class SocketConnectingListener implements Emitter.Listener {
    public SocketConnectingListener(SocketManager manager) {
    }

    @Override
    public void call(Object... objects) {
        ELog.d(SocketManager.a(), "Socket Connecting");
    }
}
