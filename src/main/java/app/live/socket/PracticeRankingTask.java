/*
 * Runnable that fetches the ranking for one practice and reports it through onPracticRanking. It
 * queries the ranking endpoint with the practice id and session key, builds a PracticeRankInfo
 * from the returned practice id, then adds one ViewerRankInfo per ranking entry before the single
 * callback.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.pojo.ViewerRankInfo;
import com.bokecc.sdk.mobile.live.socket.SocketPracticeHandler;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PracticeRankingTask implements Runnable {
    public final DWLiveListener listener;
    public final Viewer viewer;
    public final String practiceId;

    public PracticeRankingTask(SocketPracticeHandler practiceHandler, String practiceId, Viewer viewer, DWLiveListener listener) {
        this.practiceId = practiceId;
        this.viewer = viewer;
        this.listener = listener;
    }

    @Override
    public void run() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("practiceId", practiceId);
        map.put("sessionId", viewer.getKey());
        String response = DWHttpRequest.retrieve(HttpUtil.getUrl("https://service.example/api/practice/ranking", true) + "?" + HttpUtil.createQueryString(map), 5000, ("sessionId=" + viewer.getKey()));
        // A null response returns at once with no callback and without reaching the cancel call at
        // the end.
        if (response == null)
            return;
        try {
            JSONObject responseJSON = new JSONObject(response);
            if (responseJSON.getBoolean("success")) {
                JSONObject dataJSON = new JSONObject(responseJSON.getString("datas"));
                JSONObject practice = dataJSON.getJSONObject("practice");
                String id = practice.getString("id");
                // The id comes from the response, not from the practiceId field used in the
                // request.
                PracticeRankInfo info = new PracticeRankInfo(id);
                JSONArray rankings = practice.getJSONArray("ranking");
                // Entries are added in array order; an empty array still yields a callback with no
                // entries.
                for (int i = 0 ; i < rankings.length() ; i++) {
                    JSONObject ranking = rankings.getJSONObject(i);
                    // Each entry needs viewerId, viewerName and an integer costTime; one bad entry
                    // throws and drops the whole ranking, so nothing partial is delivered.
                    ViewerRankInfo rankInfo = new ViewerRankInfo(ranking.getString("viewerId"), ranking.getString("viewerName"), ranking.getInt("costTime"));
                    info.addRandkInfo(rankInfo);
                }
                listener.onPracticRanking(info);
            }
        } catch (JSONException e) {
        }
        ThreadPoolManager.getInstance().cancel(this);
    }
}
