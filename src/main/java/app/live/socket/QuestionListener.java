/*
 * Builds a Question from a Q&A socket message and passes it to onQuestion, skipping the event when
 * the template's qaView is "0".
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.socket.SocketQaHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问答提问socket事件的数据处理类
 */
public class QuestionListener implements Emitter.Listener {
    public final DWLiveListener listener;
    public final TemplateInfo templateInfo;

    public QuestionListener(SocketQaHandler qaHandler, TemplateInfo templateInfo, DWLiveListener listener) {
        this.templateInfo = templateInfo;
        this.listener = listener;
    }

    @Override
    public void call(Object... objects) {
        // A null qaView passes this check because equals is called on the constant.
        if ("0".equals(templateInfo.getQaView())) { // 问答禁用
            return;
        }
        try {
            // objects[0] must be a String: it is cast rather than converted with toString, and a
            // ClassCastException is not covered by the JSONException catch.
            Question question = new Question(new JSONObject((String) objects[0]));
            listener.onQuestion(question);
        } catch (JSONException e) {
            Log.e("SocketQaHandler", e.getMessage());
        }
    }
}
