/*
 * Emitter listener that takes questionnaireId from the event, fetches that questionnaire's details
 * with DWHttpRequest.retrieve, and publishes them. The request carries 5000 and "sessionid=" plus
 * the viewer key. When the reply's success flag is true, a QuestionnaireInfo built from the
 * questionnaire object inside datas goes to onQuestionnairePublish.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler;
import com.bokecc.sdk.mobile.live.util.HttpUtil;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireInfoListener implements Emitter.Listener {
    public final DWLiveListener listener;
    public final boolean secure;
    public final Viewer viewer;

    public QuestionnaireInfoListener(SocketQuestionnaireHandler handler, boolean secure,
                                     Viewer viewer,
                                     DWLiveListener listener) {
        this.secure = secure;
        this.viewer = viewer;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        try {
            JSONObject jsonObject = new JSONObject(args[0].toString());
            String questionnaireId = jsonObject.getString("questionnaireId");
            String result;
            // retrieve is called directly and its String result used at once, so the fetch blocks
            // the thread that delivered the event.
            result = DWHttpRequest.retrieve(
                    HttpUtil.getUrl("https://survey.example/api/questionnaire/info", secure)
                            + "?questionnaireId=" + questionnaireId, 5000,
                    "sessionid=" + viewer.getKey());
            // A null reply ends the call with no log and no callback.
            if (result == null) return;
            jsonObject = new JSONObject(result);
            if (jsonObject.getBoolean("success")) {
                // datas arrives as a JSON string, so it is parsed again before the questionnaire
                // object is taken from it.
                JSONObject data = new JSONObject(jsonObject.getString("datas"));
                data = data.getJSONObject("questionnaire");
                QuestionnaireInfo info = new QuestionnaireInfo(data);
                listener.onQuestionnairePublish(info);
            } else {
                // On failure only errorCode is logged; if that key is absent, getInt throws into
                // the catch below.
                Log.e("SocketQuestionnaire",
                        "获取问卷的详细信息失败，错误码 " + jsonObject.getInt("errorCode"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
