/*
 * Logs the result of a camera switch under the "rtcclient" tag. The RtcClient given to the
 * constructor is not stored, so nothing else reacts to a switch.
 */
package app.live.rtc;

import android.util.Log;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import org.webrtc.CameraVideoCapturer;

/**
 * 切换摄像头事件
 */
public class CameraSwitchListener implements CameraVideoCapturer.CameraSwitchHandler {

    public CameraSwitchListener(RtcClient client) {

    }

    @Override
    public void onCameraSwitchDone(boolean b) {
        Log.d("rtcclient", "onCameraSwitchDone" + b);
    }

    @Override
    public void onCameraSwitchError(String s) {
        Log.e("rtcclient", "" + s);
    }
}
