/*
 * Logs a debug line when the socket reports it has connected, passing SocketManager.a() as ELog's
 * first argument. The manager and the event arguments are not used.
 */
package app.replay.socket;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.net.SocketManager;
import com.bokecc.socket.emitter.Emitter;

/**
 * socket连接监听器
 */
public class SocketConnectedListener implements Emitter.Listener {
    public SocketConnectedListener(SocketManager manager) {
    }

    @Override
    public void call(Object... objects) {
        ELog.d(SocketManager.a(), "Socket Connected");
    }
}
