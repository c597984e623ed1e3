/*
 * TimerTask that first updates the player through DWLivePlayer.a(player, reconnect) and then
 * branches on the count returned by DWLivePlayer.a(player).
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.logging.ELog;

import java.util.TimerTask;

public class PlayErrorCheckTask extends TimerTask {
    public final DWLivePlayer player;
    public final boolean reconnect;

    public PlayErrorCheckTask(DWLivePlayer player, boolean reconnect) {
        this.player = player;
        this.reconnect = reconnect;
    }

    @Override
    public void run() {
        DWLivePlayer.a(player, reconnect);
        // At 5 or more, player.new a_2(...) is executed only if DWLivePlayer.d(player) is true,
        // and 0 is written back through DWLivePlayer.a(player, 0) either way. Below 5,
        // DWLivePlayer.c(player) is called instead.
        if (DWLivePlayer.a(player) >= 5) {
            if (DWLivePlayer.d(player)) {
                ELog.e("DWLivePlayer", "检测到播放出错且未恢复，将在检测网络状态后，尝试进行重连.");
                player.new a_2(DWLivePlayer.e(player)).execute();
            }
            DWLivePlayer.a(player, 0);

        } else {
            DWLivePlayer.c(player);
        }
    }
}
