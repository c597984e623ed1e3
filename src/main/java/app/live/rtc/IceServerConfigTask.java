/*
 * Fills the ICE server list of RtcClient.d and the constraints held by RtcClient.e and
 * RtcClient.f. It adds one TURN entry and one STUN entry, which share the same host, port and
 * credentials. It also adds DTLS-SRTP key agreement as an optional constraint and the WebRTC audio
 * processing keys as mandatory constraints.
 */
package app.live.rtc;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;

/**
 * 配置turn/stun服务器及媒体约束
 */
public class IceServerConfigTask implements Runnable {
    public final RtcClient client;

    public IceServerConfigTask(RtcClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        // Each run appends entries and never replaces them, so running the task twice leaves
        // duplicate servers and constraints.
        RtcClient.d(client).add(
                new PeerConnection.IceServer("turn:relay.example:3478",
                        "YOUR_TURN_USERNAME", "YOUR_TURN_PASSWORD"));
        RtcClient.d(client).add(
                new PeerConnection.IceServer("stun:relay.example:3478",
                        "YOUR_TURN_USERNAME", "YOUR_TURN_PASSWORD"));
        RtcClient.e(client).optional.add(
                new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        // Echo cancellation, noise suppression and level control are set to true; automatic gain
        // control and the high-pass filter are set to false.
        RtcClient.f(client).mandatory.add(
                new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
        RtcClient.f(client).mandatory.add(
                new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
        RtcClient.f(client).mandatory.add(
                new MediaConstraints.KeyValuePair("googHighpassFilter", "false"));
        RtcClient.f(client).mandatory.add(
                new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        RtcClient.f(client).mandatory.add(
                new MediaConstraints.KeyValuePair("levelControl", "true"));
    }
}
