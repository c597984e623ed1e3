/*
 * Handles peer connection events for one RtcClient. A remote stream is stored on the client, and
 * for the "audiovideo" type its first video track is sent to a renderer built from RtcClient.C's
 * render. Local ICE candidates are sent to the peer from RtcClient.b as "speak_message". ICE state
 * changes either cancel the connect timeout or dispose the client.
 */
package app.live.rtc;

import android.util.Log;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoTrack;

/**
 * 流事件
 */
public class PeerConnectionObserver implements PeerConnection.Observer {
    public final RtcClient client;
    /**
     * This is set only by onAddStream for "audiovideo" and stays null otherwise, which is why
     * onRemoveStream checks it.
     */
    public VideoTrack videoTrack;

    public PeerConnectionObserver(RtcClient client) {
        this.client = client;
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        // The stream is stored before the type check, so audio-only sessions keep it too.
        RtcClient.a(client, mediaStream);
        if (!"audiovideo".equals(RtcClient.A(client).getType())) {
            return;
        }

        RtcClient.a(client, new VideoRenderer(RtcClient.C(client).getWebRtcRender()));
        // The stream must hold at least one video track, or get(0) throws.
        videoTrack = RtcClient.v(client).videoTracks.get(0);
        videoTrack.addRenderer(RtcClient.B(client));
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        Log.d("rtcclient", "onDataChannel");
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("candidate", iceCandidate.sdp);
            payload.put("sdpMid", iceCandidate.sdpMid);
            payload.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);

            JSONObject object = new JSONObject();
            object.put("fromname", RtcClient.a(client).getName());
            object.put("fromid", RtcClient.a(client).getId());
            object.put("fromrole", "student");
            object.put("toid", RtcClient.b(client));
            // The empty event name is what the "" branch of SignalingMessageTask expects for a
            // candidate.
            object.put("event", "");
            // data is nested as a JSON string rather than an object, so the receiver must parse it
            // a second time.
            object.put("data", payload.toString());
            RtcClient.m(client).emit("speak_message", object.toString());
        } catch (JSONException e) {
            Log.e("rtcclient", e.getLocalizedMessage());
        }
    }


    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
        Log.d("rtcclient", "onIceConnectionChange" + state);
        // CONNECTED or COMPLETED cancels the connect timeout and FAILED disposes the client. Any
        // other state, such as DISCONNECTED, is only logged.
        switch (state) {
            case CONNECTED:
            case COMPLETED:
                client.cancelConnectTimeoutTimerTask();
                break;
            case FAILED:
                client.dispose();
                break;
        }
    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {
        Log.d("rtcclient", "onIceConnectionReceivingChange");
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState state) {
        Log.d("rtcclient", "onIceGatheringChange");
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        if (videoTrack != null) {
            mediaStream.removeTrack(videoTrack);
        }
    }

    @Override
    public void onRenegotiationNeeded() {
        Log.d("rtcclient", "onRenegotiationNeeded");
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        Log.d("rtcclient", "onSignalingChange");
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
    }
}
