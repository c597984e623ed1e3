/*
 * Runnable that submits a viewer's questionnaire answers with DWHttpRequest.retrieve and reports
 * the outcome to a QuestionnaireListener, then calls ThreadPoolManager.cancel on itself. User,
 * room, questionnaire and viewer fields plus the answers string become a query string. It is sent
 * with 10000 and the viewer's sessionid value, and the reply's success and msg are passed to
 * onSubmitResult.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler.QuestionnaireListener;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireSubmitTask implements Runnable {
    public final QuestionnaireListener listener;
    public final boolean secure;
    public final String userId;
    public final RoomInfo roomInfo;
    public final String questionnaireId;
    public final Viewer viewer;
    public final String answers;

    public QuestionnaireSubmitTask(SocketQuestionnaireHandler handler, String userId,
                                   RoomInfo roomInfo, String questionnaireId, Viewer viewer,
                                   String answers, boolean secure,
                                   QuestionnaireListener listener) {
        this.userId = userId;
        this.roomInfo = roomInfo;
        this.questionnaireId = questionnaireId;
        this.viewer = viewer;
        this.answers = answers;
        this.secure = secure;
        this.listener = listener;
    }

    @Override
    public void run() {
        // A HashMap has no fixed key order, so the parameters appear in the query string in
        // whatever order the map iterates.
        Map<String, String> submitParams = new HashMap<>();
        submitParams.put("userid", userId);
        submitParams.put("roomid", roomInfo.getId());
        submitParams.put("questionnaireid", questionnaireId);
        submitParams.put("viewerid", viewer.getId());
        submitParams.put("viewername", viewer.getName());
        submitParams.put("answers", answers);
        // The built string is appended after "?", so answers travels in the URL itself.
        String param = HttpUtil.createQueryString(submitParams);
        // The second argument is 10000 here, twice the 5000 that the questionnaire fetches use.
        String result = DWHttpRequest.retrieve(
                HttpUtil.getUrl("https://survey.example/api/questionnaire/submit", secure) + "?"
                        + param, 10000, "sessionid=" + viewer.getKey());
        // A null result reports a failed submit and removes the task from the pool.
        if (result == null) {
            listener.onSubmitResult(false, "提交问卷失败！");
            ThreadPoolManager.getInstance().cancel(this);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean success = jsonObject.getBoolean("success");
            String msg = jsonObject.getString("msg");
            // success and msg are passed straight through; a reply missing either key falls to the
            // catch, which reports false with the fixed failure text instead.
            listener.onSubmitResult(success, msg);
        } catch (JSONException e) {
            Log.e("SocketQuestionnaire", "parse data failed");
            // A null reply and an unparsable one both report false with the same message, so the
            // listener cannot tell them apart.
            listener.onSubmitResult(false, "提交问卷失败！");
        }
        // The task removes itself from the pool after a non-null reply has been handled.
        ThreadPoolManager.getInstance().cancel(this);
    }
}
