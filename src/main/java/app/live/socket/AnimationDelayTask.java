/*
 * Waits out the live delay on a worker thread, then posts AnimationChangeTask to the view's thread
 * so the script runs there.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLive;

import org.json.JSONObject;

public class AnimationDelayTask implements Runnable {

    public final AnimationChangeListener animListener;
    public final JSONObject animation;

    public AnimationDelayTask(AnimationChangeListener animListener, JSONObject animation) {
        this.animListener = animListener;
        this.animation = animation;
    }

    @Override
    public void run() {
        // 按直播延迟等待后再执行动画
        try {
            // 1300 ms when the room's delay time is 0, otherwise 3000 ms; an interrupt only logs,
            // and the post still happens, just early.
            Thread.sleep(DWLive.getInstance().getRoomInfo().getDelayTime() == 0 ? 1300 : 3000);
        } catch (InterruptedException e) {
            Log.e("SocketRoomHandler", e.getMessage());
        }
        animListener.view.post(new AnimationChangeTask(this));
    }
}
