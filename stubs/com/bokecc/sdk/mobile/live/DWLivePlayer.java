// Stand-in for the BokeCC live SDK's player (an ijk video player, not rebuilt): the owner type its player listeners
// and tasks are made with; nothing plays. It keeps what those tasks read and set through its one-letter accessors:
// the play-error count and whether to reconnect, whether a failed play is still to be reported, the ids its reports
// carry and the context (none is handed to it here). Its reconnect checks the network first; there is no stream to
// reconnect to.
package com.bokecc.sdk.mobile.live;

import android.content.Context;

import com.bokecc.sdk.mobile.live.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class DWLivePlayer {
    private Context context;
    private int errorCount;
    private boolean reconnect;
    private boolean failToReport;
    private final Map<String, String> reportParams = new HashMap<String, String>();

    /** The reconnect after a play error that did not recover. */
    public class a_2 {
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public void execute() {
            if (NetworkUtils.isNetworkAvailable(context)) {
                i(DWLivePlayer.this);
            }
        }
    }

    /** The player's own part that its play-success report runs from. */
    public static class b_2 {
        public final DWLivePlayer this$0;

        public b_2(DWLivePlayer player) {
            this$0 = player;
        }
    }

    /** The player's own part that its play-failure report runs from. */
    public static class d_2 {
        public final DWLivePlayer this$0;

        public d_2(DWLivePlayer player) {
            this$0 = player;
        }
    }

    public static int a(DWLivePlayer player) {
        return player.errorCount;
    }

    public static void a(DWLivePlayer player, int errorCount) {
        player.errorCount = errorCount;
    }

    public static void a(DWLivePlayer player, boolean reconnect) {
        player.reconnect = reconnect;
    }

    public static void c(DWLivePlayer player) {
        player.errorCount++;
    }

    public static boolean d(DWLivePlayer player) {
        return player.reconnect;
    }

    public static void d(DWLivePlayer player, boolean failToReport) {
        player.failToReport = failToReport;
    }

    public static Context e(DWLivePlayer player) {
        return player.context;
    }

    public static boolean g(DWLivePlayer player) {
        return player.failToReport;
    }

    public static Map<String, String> h(DWLivePlayer player) {
        return player.reportParams;
    }

    /** The play step: there is no stream to play here. */
    public static void i(DWLivePlayer player) {
    }
}
