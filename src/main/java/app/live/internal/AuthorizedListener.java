/*
 * Socket listener for the authorized event that ignores the event arguments and queues an
 * AuthorizedTask on the shared ThreadPoolManager, so the work runs off the emitter's thread.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.socket.emitter.Emitter;

public class AuthorizedListener implements Emitter.Listener {
    public final DWLive live;

    public AuthorizedListener(DWLive live) {
        this.live = live;
    }

    @Override
    public void call(Object... arg0) {
        ThreadPoolManager.getInstance().execute(new AuthorizedTask(this));
    }
}
