/*
 * Emitter listener that builds an Answer from the event's JSON and hands it to onAnswer. Nothing
 * is delivered when the template's QA view is "0", and a private answer reaches only the viewer
 * who asked it.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketQaHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerListener implements Emitter.Listener {
    public final DWLiveListener listener;
    public final TemplateInfo templateInfo;
    public final Viewer viewer;

    public AnswerListener(SocketQaHandler handler, TemplateInfo templateInfo, Viewer viewer,
                          DWLiveListener listener) {
        this.templateInfo = templateInfo;
        this.viewer = viewer;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        // Checked before parsing, so even a malformed payload is ignored while the QA view is "0".
        if ("0".equals(templateInfo.getQaView())) {
            return;
        }
        try {
            // args[0] is cast, so it must be a String; the whole object, not just value, goes to
            // Answer.
            JSONObject data = new JSONObject((String) args[0]);
            JSONObject value = data.getJSONObject("value");
            int isPrivacy = value.getInt("isPrivate");
            // isPrivate 1 requires questionUserId to match the viewer id; any other value, such as
            // 0, delivers the answer unconditionally.
            if (isPrivacy == 1) {
                String questionUserId = value.getString("questionUserId");
                if (viewer.getId().equals(questionUserId)) {
                    listener.onAnswer(new Answer(data));
                }
            } else {
                listener.onAnswer(new Answer(data));
            }
        } catch (JSONException e) {
            Log.e("SocketQaHandler", "" + e);
        }
    }
}
