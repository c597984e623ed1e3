/*
 * Reacts to a practice-publish socket message by fetching that practice's details over HTTP within
 * this call and handing them to onPracticePublish with a server time. Unlike the background fetch
 * task, it sends the practiceId too and falls back to the device clock for the time.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketPracticeHandler;
import com.bokecc.sdk.mobile.live.util.HttpUtil;
import com.bokecc.socket.emitter.Emitter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticePublishListener implements Emitter.Listener {
    public final DWLiveListener listener;
    public final Viewer viewer;

    public PracticePublishListener(SocketPracticeHandler practiceHandler, Viewer viewer, DWLiveListener listener) {
        this.viewer = viewer;
        this.listener = listener;
    }

    @Override
    public void call(Object... objects) {
        final String practiceId;
        try {
            JSONObject obj = new JSONObject(objects[0].toString());
            // The practiceId from the socket message is sent as a query parameter so the server
            // describes this practice.
            practiceId = obj.getString("practiceId");
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("sessionId", viewer.getKey());
            map.put("practiceId", practiceId);
            // Device time is the fallback; it is replaced below only when the response date
            // parses.
            long time = System.currentTimeMillis();
            DWHttpRequest.Response response = DWHttpRequest.retrieveHeader(HttpUtil.getUrl("https://service.example/api/practice/info", true) + "?" + HttpUtil.createQueryString(map), 5000, ("sessionId=" + viewer.getKey()));
            if (response == null)
                return;
            // Locale.ENGLISH keeps weekday and month names parseable on devices set to other
            // languages.
            DateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
            try {
                time = sdf.parse(response.date).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            JSONObject response_obj = new JSONObject(response.result);
            if (response_obj.getBoolean("success")) {
                JSONObject d = new JSONObject(response_obj.getString("datas"));
                int is_exist = d.getInt("isExist");
                // A response with success true but isExist not 1 produces no callback.
                if (is_exist == 1) {
                    JSONObject info_obj = d.getJSONObject("practice");
                    PracticeInfo practice = new PracticeInfo(info_obj);
                    practice.setServerTime(time);
                    listener.onPracticePublish(practice);
                }
            }
        } catch (JSONException e) {
        }

    }


}
