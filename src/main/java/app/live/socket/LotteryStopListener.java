/*
 * Forwards the lottery id from a stop-lottery socket message to the listener's onStopLottery.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketEventHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryStopListener implements Emitter.Listener {
    public final DWLiveListener listener;

    public LotteryStopListener(SocketEventHandler handler, DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        JSONObject obj;
        String lotteryId;
        try {
            // args[0] is converted with toString, so any payload whose text form is a JSON object
            // is accepted.
            obj = new JSONObject(args[0].toString());
            lotteryId = obj.getString("lotteryId");
            listener.onStopLottery(lotteryId);
        } catch (JSONException e) {
            // If the text is not JSON or lacks lotteryId, only an error is logged and
            // onStopLottery is not called.
            Log.e("SocketEventHandler", e.getLocalizedMessage());
        }
    }
}
