/*
 * Emitter listener that sets the current room's ban flag back to 0 when DWLive has a RoomInfo,
 * then calls onUnbanStream. The payload is ignored, and the callback runs even without a RoomInfo.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.socket.emitter.Emitter;

public class RoomUnbanListener implements Emitter.Listener {
    public final DWLiveListener listener;

    public RoomUnbanListener(SocketRoomHandler handler, DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        RoomInfo roomInfo = DWLive.getInstance().getRoomInfo();
        if (roomInfo != null) {
            roomInfo.setIsBan(0);
        }

        listener.onUnbanStream();
    }
}
