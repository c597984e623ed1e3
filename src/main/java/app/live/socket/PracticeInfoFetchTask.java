/*
 * Runnable that asks the practice info endpoint whether a practice exists for the viewer's session
 * and, if so, publishes it with the server's time attached. It parses the returned date for that
 * time, then unwraps success, datas, isExist and practice in turn.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketPracticeHandler;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticeInfoFetchTask implements Runnable {
    public final DWLiveListener listener;
    public final Viewer viewer;

    public PracticeInfoFetchTask(SocketPracticeHandler practiceHandler, Viewer viewer, DWLiveListener listener) {
        this.viewer = viewer;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("sessionId", viewer.getKey());
            // Stays 0 when the returned date cannot be parsed, so the published practice then
            // carries a server time of 0.
            long time = 0;
            DWHttpRequest.Response response = DWHttpRequest.retrieveHeader(HttpUtil.getUrl("https://service.example/api/practice/info", true) + "?" + HttpUtil.createQueryString(map), 5000, ("sessionId=" + viewer.getKey()));
            if (response == null)
                return;
            // Locale.ENGLISH lets the weekday and month names parse whatever the device language
            // is.
            DateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
            try {
                time = sdf.parse(response.date).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            JSONObject response_obj = new JSONObject(response.result);
            if (response_obj.getBoolean("success")) {
                // Reading datas as a string and parsing it again accepts either a nested object or
                // JSON encoded as a string.
                JSONObject d = new JSONObject(response_obj.getString("datas"));
                int is_exist = d.getInt("isExist");
                // Any isExist other than 1 means no practice, and the task ends without a
                // callback.
                if (is_exist == 1) {
                    JSONObject info_obj = d.getJSONObject("practice");
                    PracticeInfo practice = new PracticeInfo(info_obj);
                    practice.setServerTime(time);
                    listener.onPracticePublish(practice);
                }
            }
        } catch (JSONException e) {
        }
        // Runs after parsing, whether it succeeded or threw; a null response returns before this
        // line.
        ThreadPoolManager.getInstance().cancel(this);
    }
}
