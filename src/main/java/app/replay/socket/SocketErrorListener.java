/*
 * Logs a debug line on a socket error, with SocketManager.a() as ELog's first argument. The error
 * details in objects and the manager are not used.
 */
package app.replay.socket;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.net.SocketManager;
import com.bokecc.socket.emitter.Emitter;

/**
 * socket错误监听器
 */
public class SocketErrorListener implements Emitter.Listener {
    public SocketErrorListener(SocketManager manager) {
    }

    @Override
    public void call(Object... objects) {
        ELog.d(SocketManager.a(), "Socket Error");
    }
}
