/*
 * Socket connect listener that only logs the connection; the replay given to the constructor is
 * not kept.
 */
package app.replay.message;

import android.util.Log;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;
import com.bokecc.socket.emitter.Emitter;

/**
 * 连接建立成功后的处理
 */
public class SocketConnectListener implements Emitter.Listener {

	public SocketConnectListener(DWLiveFlexibleReplay replay) {

	}


	@Override
	public void call(Object... args) {
		Log.w("DWLiveFlexibleReplay", "socket connected");
	}


}
