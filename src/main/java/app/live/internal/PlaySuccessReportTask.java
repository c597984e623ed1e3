/*
 * Pool task that sends a login report and then a play report with result "1". Each report uses a
 * fresh LinkedHashMap filled with the same five entries read from DWLivePlayer.h. Unlike
 * PlayFailReportTask, it has no precondition or network check, and it cancels itself after
 * sending.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.util.ReportHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlaySuccessReportTask implements Runnable {
    public final DWLivePlayer.b_2 parent;

    public PlaySuccessReportTask(DWLivePlayer.b_2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("userid", DWLivePlayer.h(parent.this$0).get("userid"));
        map.put("roomid", DWLivePlayer.h(parent.this$0).get("roomid"));
        map.put("liveid", DWLivePlayer.h(parent.this$0).get("liveid"));
        map.put("upid", DWLivePlayer.h(parent.this$0).get("upid"));
        map.put("viewerid", DWLivePlayer.h(parent.this$0).get("viewerid"));
        // 进行登录汇报
        ReportHelper.sendLiveLoginReport(map);
        // A separate map keeps the result key out of the login report. With result "1", this play
        // report is told apart from the "0" sent by PlayFailReportTask.
        Map<String, String> map2 = new LinkedHashMap<String, String>();
        map2.put("userid", DWLivePlayer.h(parent.this$0).get("userid"));
        map2.put("roomid", DWLivePlayer.h(parent.this$0).get("roomid"));
        map2.put("liveid", DWLivePlayer.h(parent.this$0).get("liveid"));
        map2.put("upid", DWLivePlayer.h(parent.this$0).get("upid"));
        map2.put("viewerid", DWLivePlayer.h(parent.this$0).get("viewerid"));
        map2.put("result", "1");
        // 进行播放汇报
        ReportHelper.sendLivePlayReport(map2);

        ThreadPoolManager.getInstance().cancel(this);
    }
}
