/*
 * Runnable that fetches questionnaire details with DWHttpRequest.retrieve, publishes them through
 * onQuestionnairePublish, and then calls ThreadPoolManager.cancel on itself. Unlike
 * QuestionnaireInfoListener, it sends no questionnaireId parameter, only 5000 and the "sessionid="
 * value built from the viewer key.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireInfoTask implements Runnable {
    public final DWLiveListener listener;
    public final boolean secure;
    public final Viewer viewer;

    public QuestionnaireInfoTask(SocketQuestionnaireHandler handler, boolean secure,
                                 Viewer viewer,
                                 DWLiveListener listener) {
        this.secure = secure;
        this.viewer = viewer;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            String result;
            result = DWHttpRequest.retrieve(
                    HttpUtil.getUrl("https://survey.example/api/questionnaire/info", secure), 5000,
                    "sessionid=" + viewer.getKey());
            // A null reply is logged here, whereas the event listener returns silently.
            if (result == null) {
                Log.e("SocketQuestionnaire", "fetch questionnaire result is null");
            } else {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getBoolean("success")) {
                    // datas is itself JSON text, so it is parsed once more before questionnaire is
                    // read.
                    JSONObject data = new JSONObject(jsonObject.getString("datas"));
                    data = data.getJSONObject("questionnaire");
                    QuestionnaireInfo info = new QuestionnaireInfo(data);
                    listener.onQuestionnairePublish(info);
                } else {
                    Log.e("SocketQuestionnaire",
                            "获取问卷的详细信息失败，错误码 " + jsonObject.getInt("errorCode"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sits after the try block, so it runs after success, a failed reply, a null reply or a
        // caught JSONException.
        ThreadPoolManager.getInstance().cancel(this);
    }
}
