/*
 * Passes the practiceId from a stop-practice socket message to the listener's onPracticeStop.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketPracticeHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticeStopListener implements Emitter.Listener {
    public final DWLiveListener listener;

    public PracticeStopListener(SocketPracticeHandler practiceHandler, DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... objects) {

        try {
            // The first argument is turned into text with toString, so it must render as a JSON
            // object.
            JSONObject obj = new JSONObject(objects[0].toString());
            String practiceId = obj.getString("practiceId");
            listener.onPracticeStop(practiceId);
        } catch (JSONException e) {
            // Without practiceId the stack trace is printed and no callback happens.
            e.printStackTrace();
        }
    }
}
