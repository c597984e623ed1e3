/*
 * TimerTask that, on each run, calls sendRoomUserCount and then sendRoomTeacherCount on the
 * DWLive.w object with DWLive.t, and skips the run when DWLive.w is null.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;

import java.util.TimerTask;

public class RoomUserCountTask extends TimerTask {
    public final DWLive live;

    public RoomUserCountTask(DWLive live) {
        this.live = live;
    }

    @Override
    public void run() {
        if (DWLive.w(live) != null) {
            // 获取房间用户数
            DWLive.w(live).sendRoomUserCount(DWLive.t(live));
            DWLive.w(live).sendRoomTeacherCount(DWLive.t(live));
        }
    }
}
