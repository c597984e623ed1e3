/*
 * Socket listener for stream publish that drops the event arguments and queues a PublishStreamTask
 * on the shared ThreadPoolManager.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.socket.emitter.Emitter;

public class PublishStreamListener implements Emitter.Listener {
    public final DWLive live;

    public PublishStreamListener(DWLive live) {
        this.live = live;
    }

    @Override
    public void call(Object... args) {
        ThreadPoolManager.getInstance().execute(new PublishStreamTask(this));
    }
}
