/*
 * Pool task run when a stream ends. It updates DWLive state, disposes the DWLive.k object if
 * present, waits, and sets the play status to PREPARING. It then reads the endNormal flag from the
 * payload and passes it to onStreamEnd.
 */
package app.live.internal;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.logging.ELog;

import org.json.JSONException;
import org.json.JSONObject;

public class EndStreamTask implements Runnable {
    public final EndStreamListener parent;
    public final String jsonData;

    public EndStreamTask(EndStreamListener parent, String jsonData) {
        this.parent = parent;
        this.jsonData = jsonData;
    }

    @Override
    public void run() {
        ELog.i(DWLive.a(), "onEndStream...");
        // Stays true when parsing fails, so a payload without a "value" object still reports a
        // normal end.
        boolean endNormal = true;
        DWLive.a(parent.live, true);
        if (DWLive.k(parent.live) != null)
            DWLive.k(parent.live).dispose();
        try {
            // Pauses 500 ms between the dispose and the PREPARING status. An interrupt is only
            // logged and the task continues.
            Thread.sleep(500);
        } catch (InterruptedException e1) {
            Log.e(DWLive.a(), e1.getMessage());
        }
        DWLive.a(parent.live, DWLive.PlayStatus.PREPARING);
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONObject value = jsonObject.getJSONObject("value");
            endNormal = value.getBoolean("endNormal");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            ELog.e(DWLive.a(), "房间号 = "
                    + DWLive.getInstance().getRoomInfo().getId()
                    + "用户id = " + DWLive.p(DWLive.getInstance()) + "服务器返回的数据 = " + jsonData + "\n" + e.toString());
        }
        if (DWLive.z(parent.live) != null)
            DWLive.z(parent.live).onStreamEnd(endNormal);

        ThreadPoolManager.getInstance().cancel(this);
    }
}
