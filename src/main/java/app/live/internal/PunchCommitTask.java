/*
 * Background task that sends a punch commit request to a caller-supplied URL with a 5000 ms
 * timeout and turns the JSON reply into calls on an optional BaseCallback. A reply without a true
 * success field produces onError with the server's error.message, or an empty string if that is
 * absent. A successful reply produces onSuccess only when data.isRepeat is present.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.BaseCallback;
import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.PunchCommitRespone;

import org.json.JSONException;
import org.json.JSONObject;

public class PunchCommitTask implements Runnable {

    public final String url;

    public final BaseCallback callback;

    public PunchCommitTask(DWLive live, String url, BaseCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        String httpResult = DWHttpRequest.retrieve(url, 5000);
        try {
            JSONObject jResult = new JSONObject(httpResult);
            boolean success;
            // A missing success key counts as failure, so an empty object {} goes to onError with
            // an empty message.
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
                if (callback != null) {
                    callback.onError(message);
                }
                return;
            }
            // A successful reply lacking data or data.isRepeat ends with no callback call.
            if (jResult.has("data")) {
                JSONObject dataJO = jResult.getJSONObject("data");
                if (dataJO.has("isRepeat")) {
                    boolean isRepeat = dataJO.getBoolean("isRepeat");
                    if (callback != null) {
                        // The response is always marked successful here and carries only whether
                        // the server flagged the commit as a repeat.
                        PunchCommitRespone result = new PunchCommitRespone();
                        result.setSuccess(true);
                        result.setRepeat(isRepeat);
                        callback.onSuccess(result);
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed; the callback receives nothing in this case.
            e.printStackTrace();
        } catch (NullPointerException e) {
            // A NullPointerException is logged with the room id, the DWLive.p value and the raw
            // response, and reaches the callback as the exception's text.
            ELog.e(DWLive.a(), "房间号 = " + DWLive.getInstance().getRoomInfo().getId() + "用户id = " + DWLive.p(DWLive.getInstance()) + "服务器返回的数据 = " + httpResult +
                    "\n" + e.toString());
            if (callback != null) {
                callback.onError(e.toString());
            }
        }
    }
}
