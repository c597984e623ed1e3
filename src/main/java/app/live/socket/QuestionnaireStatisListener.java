/*
 * Emitter listener that fetches statistics for the questionnaire named in the event and reports
 * them through onQuestionnaireStatis.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler;
import com.bokecc.sdk.mobile.live.util.HttpUtil;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireStatisListener implements Emitter.Listener {
    public final DWLiveListener listener;
    public final boolean secure;
    public final Viewer viewer;

    public QuestionnaireStatisListener(SocketQuestionnaireHandler handler, boolean secure,
                                       Viewer viewer,
                                       DWLiveListener listener) {
        this.secure = secure;
        this.viewer = viewer;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        try {
            JSONObject object = new JSONObject(args[0].toString());
            String questionnaireId = object.getString("questionnaireId");
            // The parameter is spelled questionnaireid in lowercase here, unlike questionnaireId
            // in the info request; the call blocks this thread and passes 5000 and the viewer's
            // sessionid value.
            String result = DWHttpRequest.retrieve(
                    HttpUtil.getUrl("https://survey.example/api/questionnaire/statis/info", secure)
                            + "?questionnaireid=" + questionnaireId, 5000,
                    "sessionid=" + viewer.getKey());
            // A null reply returns silently.
            if (result == null) return;
            object = new JSONObject(result);
            if (object.getBoolean("success")) {
                // The parsed datas object is the statistics data itself, with no nested key as in
                // the info request.
                object = new JSONObject(object.getString("datas"));
                QuestionnaireStatisInfo questionnaireStatisInfo = new QuestionnaireStatisInfo(
                        object);
                listener.onQuestionnaireStatis(questionnaireStatisInfo);
            } else {
                // Only errorCode is logged on failure, and no callback is made.
                Log.e("SocketQuestionnaire",
                        "获取问卷的统计信息失败，错误码 " + object.getInt("errorCode"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
