/*
 * Emitter listener that marks the current room as banned and reports the ban reason through
 * onBanStream.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomBanListener implements Emitter.Listener {
    public final DWLiveListener listener;

    public RoomBanListener(SocketRoomHandler handler, DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        try {
            // The ban flag is set to 1 before the payload is parsed, so it changes even if reason
            // cannot be read; a null RoomInfo from the DWLive singleton is skipped.
            RoomInfo roomInfo = DWLive.getInstance().getRoomInfo();
            if (roomInfo != null) {
                roomInfo.setIsBan(1);
            }

            JSONObject jsonObject = new JSONObject(args[0].toString());
            String reason = jsonObject.getString("reason");
            listener.onBanStream(reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
