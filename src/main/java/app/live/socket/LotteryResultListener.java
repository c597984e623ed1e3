/*
 * Turns a lottery-result socket message into listener callbacks: it reads remainNum, lotteryCode,
 * viewerId, viewerName and lotteryId from the first argument's JSON text, may announce another
 * draw, then reports whether the local viewer won.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketEventHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryResultListener implements Emitter.Listener {
    public final DWLiveListener listener;
    public final Viewer viewer;

    public LotteryResultListener(SocketEventHandler handler, DWLiveListener listener, Viewer viewer) {
        this.listener = listener;
        this.viewer = viewer;
    }

    @Override
    public void call(Object... args) {
        JSONObject obj;
        String viewerId;
        String viewerName;
        String lotteryCode;
        String lotteryId;
        int remainNum;
        try {
            obj = new JSONObject(args[0].toString());
            remainNum = obj.getInt("remainNum");
            lotteryCode = obj.getString("lotteryCode");
            viewerId = obj.getString("viewerId");
            viewerName = obj.getString("viewerName");
            lotteryId = obj.getString("lotteryId");
            if (remainNum > 0) { // 剩余的中奖人数大于0,则继续开始抽奖
                // With remainNum 2, onStartLottery fires before onLotteryResult for the same
                // lotteryId.
                listener.onStartLottery(lotteryId);
            }
            // Both id and name must match; the same id with a different name counts as a loss.
            if (viewer.getId().equals(viewerId) && viewer.getName().equals(viewerName)) {
                listener.onLotteryResult(true, lotteryCode, lotteryId, viewerName);
            } else {
                // Non-winners get a null code, so the lottery code reaches only the winner.
                listener.onLotteryResult(false, null, lotteryId, viewerName);
            }
        } catch (JSONException e) {
            // A missing or mistyped key aborts before either callback runs.
            Log.e("SocketEventHandler", e.getLocalizedMessage());
        }
    }
}
