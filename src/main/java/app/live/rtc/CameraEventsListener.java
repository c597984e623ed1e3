/*
 * Reacts to camera capture events for one RtcClient. A camera error is reported through
 * onSpeakError on the object that RtcClient.h returns, but only when that is non-null. Every other
 * event is only logged under the "rtcclient" tag.
 */
package app.live.rtc;

import android.util.Log;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import org.webrtc.CameraVideoCapturer;

/**
 * 相机操作事件
 */
public class CameraEventsListener implements CameraVideoCapturer.CameraEventsHandler {
    public final RtcClient client;

    public CameraEventsListener(RtcClient client) {
        this.client = client;
    }

    @Override
    public void onCameraError(String s) {
        // The camera's own error text s is dropped, so the reported exception always carries the
        // same fixed message.
        if (RtcClient.h(client) != null) {
            RtcClient.h(client).onSpeakError(new Exception("摄像头打开失败"));
        }
    }

    @Override
    public void onCameraDisconnected() {
        Log.e("rtcclient", "onCameraDisconnected");
    }

    @Override
    public void onCameraFreezed(String s) {
        Log.e("rtcclient", "onCameraFreezed" + s);
    }

    @Override
    public void onCameraOpening(String s) {
        Log.e("rtcclient", "onCameraOpening" + s);
    }

    @Override
    public void onFirstFrameAvailable() {
        Log.d("rtcclient", "onFirstFrameAvailable");
    }

    @Override
    public void onCameraClosed() {
        Log.d("rtcclient", "onCameraClosed");
    }
}
