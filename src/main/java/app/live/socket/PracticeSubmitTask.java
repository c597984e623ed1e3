/*
 * Runnable that submits the viewer's chosen options for a practice and reports the server's
 * verdict through onPracticeSubmitResult. It flattens the option list into a comma-separated
 * string, sends it with the practice id and session key, then builds a PracticeSubmitResultInfo
 * from the returned practice object.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketPracticeHandler;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticeSubmitTask implements Runnable {
    public final DWLiveListener listener;
    public final Viewer viewer;
    public final String practiceId;
    /**
     * Raw list; only its toString output is used, so each element's toString decides the submitted
     * text.
     */
    public final ArrayList options;


    public PracticeSubmitTask(SocketPracticeHandler practiceHandler, ArrayList options, String practiceId, Viewer viewer, DWLiveListener listener) {
        this.options = options;

        this.practiceId = practiceId;
        this.viewer = viewer;
        this.listener = listener;
    }

    @Override
    public void run() {
        String option = options.toString();
        // ArrayList.toString gives "[a, b]"; anything longer than the two brackets loses them, and
        // an empty list "[]" becomes "".
        if (option.length() > 2)
            option = option.substring(1, option.length() - 1);
        else
            option = "";
        // Removes every space, so [1, 3] ends as "1,3"; spaces inside an element's own text go
        // too.
        option = option.replaceAll(" ", "");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("practiceId", practiceId);
        map.put("sessionId", viewer.getKey());
        map.put("options", option);
        String response = DWHttpRequest.retrieve(HttpUtil.getUrl("https://service.example/api/practice/submit", true) + "?" + HttpUtil.createQueryString(map), 5000, ("sessionId=" + viewer.getKey()));
        if (response == null)
            return;
        try {
            JSONObject responseJSON = new JSONObject(response);
            if (responseJSON.getBoolean("success")) {
                JSONObject dataJSON = new JSONObject(responseJSON.getString("datas"));
                JSONObject practice = dataJSON.getJSONObject("practice");
                PracticeSubmitResultInfo info = new PracticeSubmitResultInfo(practice);
                listener.onPracticeSubmitResult(info);
            }
        } catch (JSONException e) {
        }
        // Reached after parsing or a caught JSONException; a null response returns before it.
        ThreadPoolManager.getInstance().cancel(this);

    }
}
