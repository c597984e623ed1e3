/*
 * Pool task that reports init completion after socket authorization, passing a host count and a
 * quality value taken from DWLive.n. It skips this when DWLive.k is non-null while
 * RtcClient.isSpeaking is set.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.rtc.RtcClient;

public class AuthorizedTask implements Runnable {
    public final AuthorizedListener parent;

    public AuthorizedTask(AuthorizedListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (DWLive.k(parent.live) != null) {
            // This early return skips both the log and the cancel call at the end.
            if (RtcClient.isSpeaking) {
                return;
            }
        }
        ELog.i(DWLive.a(), "socket onAuthorized 授权成功");
        if (DWLive.z(parent.live) != null) {
            // A multiQuality of 1 selects getMultiQuality for the second argument, and any other
            // value selects getQuality.
            if (parent.live.getRoomInfo().getMultiQuality() == 1) {
                DWLive.z(parent.live).onInitFinished(DWLive.n(parent.live).getHost(DWLive.m(parent.live)).size(), DWLive.n(parent.live).getMultiQuality());
            } else {
                DWLive.z(parent.live).onInitFinished(DWLive.n(parent.live).getHost(DWLive.m(parent.live)).size(), DWLive.n(parent.live).getQuality());
            }
        }
        ThreadPoolManager.getInstance().cancel(this);
    }
}
