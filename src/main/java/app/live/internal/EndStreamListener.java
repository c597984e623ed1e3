/*
 * Socket listener for stream end that casts the first argument to String and defers JSON parsing
 * to an EndStreamTask on the shared pool. A non-String payload throws ClassCastException here.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.socket.emitter.Emitter;

public class EndStreamListener implements Emitter.Listener {
    public final DWLive live;

    public EndStreamListener(DWLive live) {
        this.live = live;
    }

    @Override
    public void call(Object... args) {
        String jsonData = (String) args[0];
        ThreadPoolManager.getInstance().execute(new EndStreamTask(this, jsonData));
    }
}
