/*
 * Reads "lotteryId" from the lottery event's JSON and passes it to onStartLottery.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketEventHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryListener implements Emitter.Listener {

    public final DWLiveListener listener;

    public LotteryListener(SocketEventHandler handler, DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        try {
            JSONObject message = new JSONObject(args[0].toString());
            // A missing id or bad JSON is logged with the localized message and the callback is
            // skipped.
            String lotteryId = message.getString("lotteryId");
            // No template check and no null check on the listener apply here.
            listener.onStartLottery(lotteryId);
        } catch (JSONException e) {
            Log.e("SocketEventHandler", e.getLocalizedMessage());
        }
    }
}
