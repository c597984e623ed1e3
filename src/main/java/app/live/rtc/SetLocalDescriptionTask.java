/*
 * Sets a created SDP as the local description on RtcClient.E, passing RtcClient.D as the
 * SdpObserver. It then sends that SDP as an offer to the peer id from RtcClient.b.
 */
package app.live.rtc;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import org.webrtc.SessionDescription;

/**
 * 设置本地SDP并发送offer
 */
public class SetLocalDescriptionTask implements Runnable {
    public final SdpSignalingObserver owner;
    public final SessionDescription description;

    public SetLocalDescriptionTask(SdpSignalingObserver owner, SessionDescription description) {
        this.owner = owner;
        this.description = description;
    }

    @Override
    public void run() {
        RtcClient.E(owner.client).setLocalDescription(RtcClient.D(owner.client), description);
        // The offer goes out right after the set call is issued, without waiting for onSetSuccess.
        SdpSignalingObserver.sendOffer(owner, description, RtcClient.b(owner.client));
    }
}
