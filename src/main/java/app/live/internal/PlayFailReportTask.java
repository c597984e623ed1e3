/*
 * Pool task that sends a login report and then a play report with result "0", built from the
 * parameter map DWLivePlayer.h returns, and afterwards calls DWLivePlayer.d(..., false). It only
 * cancels itself when DWLivePlayer.g is false or no network is available.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.util.NetworkUtils;
import com.bokecc.sdk.mobile.live.util.ReportHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlayFailReportTask implements Runnable {
    public final DWLivePlayer.d_2 parent;

    public PlayFailReportTask(DWLivePlayer.d_2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (!DWLivePlayer.g(parent.this$0)) {
            ThreadPoolManager.getInstance().cancel(this);
            return;
        }
        // 进行播放汇报
        if (NetworkUtils.isNetworkAvailable(DWLivePlayer.e(parent.this$0))) {
            // LinkedHashMap keeps the keys in insertion order: userid, roomid, liveid, upid,
            // viewerid. Each report gets its own map, and the play map adds result "0" after them.
            Map<String, String> map = new LinkedHashMap<String, String>();
            map.put("userid", DWLivePlayer.h(parent.this$0).get("userid"));
            map.put("roomid", DWLivePlayer.h(parent.this$0).get("roomid"));
            map.put("liveid", DWLivePlayer.h(parent.this$0).get("liveid"));
            map.put("upid", DWLivePlayer.h(parent.this$0).get("upid"));
            map.put("viewerid", DWLivePlayer.h(parent.this$0).get("viewerid"));
            // 进行登录汇报
            ReportHelper.sendLiveLoginReport(map);
            Map<String, String> map2 = new LinkedHashMap<String, String>();
            map2.put("userid", DWLivePlayer.h(parent.this$0).get("userid"));
            map2.put("roomid", DWLivePlayer.h(parent.this$0).get("roomid"));
            map2.put("liveid", DWLivePlayer.h(parent.this$0).get("liveid"));
            map2.put("upid", DWLivePlayer.h(parent.this$0).get("upid"));
            map2.put("viewerid", DWLivePlayer.h(parent.this$0).get("viewerid"));
            map2.put("result", "0");
            ReportHelper.sendLivePlayReport(map2);
            // Runs only after both reports were sent, so an offline attempt leaves this state
            // unchanged.
            DWLivePlayer.d(parent.this$0, false);
        }

        ThreadPoolManager.getInstance().cancel(this);
    }
}
