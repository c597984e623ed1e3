/*
 * Background task that queries a caller-supplied URL for an active punch with a 5000 ms timeout.
 * It reports the outcome to the object DWLive.r(live) returns, then unregisters itself from
 * ThreadPoolManager. A null response, or a reply whose success field is missing or false, goes to
 * onError. A successful reply yields a START_PUNCH PunchAction only when data.isExists is true and
 * data.punch exists.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.PunchAction;

import org.json.JSONException;
import org.json.JSONObject;

public class PunchQueryTask implements Runnable {

    public final DWLive live;

    public final String url;

    public PunchQueryTask(DWLive live, String url) {
        this.live = live;
        this.url = url;
    }

    @Override
    public void run() {
        ELog.e(DWLive.a(), "start query punch");
        String httpResult = DWHttpRequest.retrieve(url, 5000);
        ELog.e(DWLive.a(), "end query punch:" + httpResult);
        // A null response is caught before parsing and reported as "result is null".
        if (httpResult == null) {
            if (DWLive.r(live) != null)
                DWLive.r(live).onError("result is null");
            return;
        }
        try {
            JSONObject jResult = new JSONObject(httpResult);
            boolean success;
            if (jResult.has("success")) {
                success = jResult.getBoolean("success");
            } else {
                success = false;
            }
            if (!success) {
                String message = "";
                if (jResult.has("error")) {
                    JSONObject errorJO = jResult.getJSONObject("error");
                    if (errorJO.has("message")) {
                        message = errorJO.getString("message");
                    }
                }
                if (DWLive.r(live) != null) {
                    DWLive.r(live).onError(message);
                }
                return;
            }
            if (jResult.has("data")) {
                JSONObject dataJO = jResult.getJSONObject("data");
                // isExists defaults to false when the key is absent, so {"data":{}} produces no
                // callback.
                boolean isExists = dataJO.has("isExists") && dataJO.getBoolean("isExists");
                if (isExists && dataJO.has("punch")) {
                    JSONObject punchJO = dataJO.getJSONObject("punch");
                    PunchAction punchAction = new PunchAction();
                    // Each punch field is copied only if present; a punch holding only id leaves
                    // expireTime and remainDuration at the PunchAction defaults.
                    if (punchJO.has("id")) {
                        punchAction.setId(punchJO.getString("id"));
                    }
                    if (punchJO.has("expireTime")) {
                        punchAction.setExpireTime(punchJO.getString("expireTime"));
                    }
                    if (punchJO.has("remainDuration")) {
                        punchAction.setRemainDuration(punchJO.getInt("remainDuration"));
                    }
                    if (DWLive.r(live) != null) {
                        // The type is set only when a callback exists, just before onSuccess.
                        punchAction.setType(PunchAction.Action.START_PUNCH);
                        DWLive.r(live).onSuccess(punchAction);
                    }
                }
            }
        } catch (JSONException e) {
            // JSON errors and NullPointerExceptions are logged without notifying the callback,
            // then execution continues to the cancel.
            e.printStackTrace();
        } catch (NullPointerException e) {
            ELog.e(DWLive.a(), "房间号 = " + DWLive.getInstance().getRoomInfo().getId() + "用户id = " + DWLive.p(DWLive.getInstance()) + "服务器返回的数据 = " + httpResult +
                    "\n" + e.toString());
        }
        ThreadPoolManager.getInstance().cancel(this);
    }
}
