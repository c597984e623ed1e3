/*
 * Emitter listener that reads title and externalUrl from the event JSON and reports them through
 * onExeternalQuestionnairePublish.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternalQuestionnaireListener implements Emitter.Listener {
    public final DWLiveListener listener;

    public ExternalQuestionnaireListener(SocketQuestionnaireHandler handler,
                                         DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        try {
            JSONObject jsonObject = new JSONObject(args[0].toString());
            String title = jsonObject.getString("title");
            String url = jsonObject.getString("externalUrl");
            // Reached only when both keys are present; a missing key throws JSONException, which
            // is printed and swallowed.
            listener.onExeternalQuestionnairePublish(title, url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
