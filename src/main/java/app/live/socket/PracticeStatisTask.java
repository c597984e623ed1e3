/*
 * Runnable that fetches statistics for one practice from the statis endpoint and hands the parsed
 * practice object to onPracticStatis.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketPracticeHandler;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticeStatisTask implements Runnable {
    public final DWLiveListener listener;
    public final Viewer viewer;
    public final String practiceId;

    public PracticeStatisTask(SocketPracticeHandler practiceHandler, String practiceId, Viewer viewer, DWLiveListener listener){
        this.practiceId = practiceId;
        this.viewer = viewer;
        this.listener = listener;
    }

    @Override
    public void run() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("practiceId", practiceId);
        map.put("sessionId", viewer.getKey());
        // The session key goes both in the query string and as the third argument, as in the other
        // practice requests.
        String response = DWHttpRequest.retrieve(HttpUtil.getUrl("https://service.example/api/practice/statis", true) + "?" + HttpUtil.createQueryString(map), 5000, ("sessionId=" + viewer.getKey()));
        if (response == null)
            return;
        try {
            JSONObject responseJSON = new JSONObject(response);
            if (responseJSON.getBoolean("success")) {
                // datas is read as a string and parsed again, which accepts a nested object or
                // JSON text held in a string.
                JSONObject dataJSON = new JSONObject(responseJSON.getString("datas"));
                JSONObject practice = dataJSON.getJSONObject("practice");
                // PracticeStatisInfo is built from the practice object as received; this task
                // checks none of its fields itself.
                PracticeStatisInfo info = new PracticeStatisInfo(practice);
                listener.onPracticStatis(info);
            }
        } catch (JSONException e) {
        }
        // Reached whether parsing succeeded or not; success false or a missing key simply means
        // nothing was reported.
        ThreadPoolManager.getInstance().cancel(this);
    }
}
