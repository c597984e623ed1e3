/*
 * Task that hands the JSON held by DWLive.a(live) to up to two receivers as a string, then clears
 * it by storing null. Nothing happens unless both that JSON and the DWLive.l(live) object exist.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;

import org.json.JSONObject;

public class PostHistoryTask implements Runnable {

    public final DWLive live;

    public PostHistoryTask(DWLive live) {
        this.live = live;
    }

    @Override
    public void run() {
        ELog.i(DWLive.a(), "posting history data: historyDocData == null?" + (DWLive.a(live) == null) + "---webView == null?" + (DWLive.l(live) == null));
        if (DWLive.a(live) == null || DWLive.l(live) == null) {
            return;
        }
        ELog.i(DWLive.a(), "show history doc data. historyDocData =");
        // The DWLive.l receiver gets the data only when the mode from DWLive.u is not FREE_MODE;
        // the DWLive.w receiver gets it whenever it is non-null.
        if (DWLive.u(live) != DWLive.DocModeType.FREE_MODE && DWLive.a(live) != null) {
            DWLive.l(live).setHistoryMeta(DWLive.a(live).toString());
        }
        if (DWLive.w(live) != null && DWLive.a(live) != null) {
            DWLive.w(live).setHistoryDocChangeInfo(DWLive.a(live).toString());
        }
        // After clearing, a second run finds null and returns at the first check.
        DWLive.a(live, (JSONObject) null);
    }
}
