/*
 * Announces a published Q&A question by passing its questionId to onPublishQuestion, unless the
 * template's qaView turns the event off.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.socket.SocketQaHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishQuestionListener implements Emitter.Listener {
    public final DWLiveListener listener;
    public final TemplateInfo templateInfo;

    public PublishQuestionListener(SocketQaHandler qaHandler, TemplateInfo templateInfo, DWLiveListener listener) {
        this.templateInfo = templateInfo;
        this.listener = listener;
    }

    @Override
    public void call(Object... objects) {
        // Comparing from the constant means a null qaView does not throw and lets the event
        // through.
        if ("0".equals(templateInfo.getQaView())) { // 问答禁用
            return;
        }
        try {
            JSONObject obj = new JSONObject(objects[0].toString());
            // value is read as a string and parsed a second time before questionId is taken from
            // it.
            JSONObject value = new JSONObject(obj.getString("value"));
            listener.onPublishQuestion(value.getString("questionId"));
        } catch (JSONException e) {
            // Bad input logs getMessage under the SocketQaHandler tag and fires no callback.
            Log.e("SocketQaHandler", e.getMessage());
        }
    }
}
