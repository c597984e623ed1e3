/*
 * Emitter listener that reads questionnaireId from the event and passes it to onQuestionnaireStop;
 * a payload without that key is printed and dropped.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireStopListener implements Emitter.Listener {

    public final DWLiveListener listener;

    public QuestionnaireStopListener(SocketQuestionnaireHandler handler, DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        try {
            // args[0] goes through toString, so any object whose text is a JSON object is
            // accepted.
            JSONObject jsonObject = new JSONObject(args[0].toString());
            String questionnaireId = jsonObject.getString("questionnaireId");
            listener.onQuestionnaireStop(questionnaireId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
