/*
 * Handles SDP creation events for one RtcClient. A created description goes to a
 * SetLocalDescriptionTask run through RtcClient.c's execute. That task sets it as the local
 * description and sends it back through sendOfferMessage as an "offer" speak_message. A successful
 * set and every failure are only logged, so a failed offer gets no callback or retry here.
 */
package app.live.rtc;

import android.util.Log;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * 连麦SDP事件
 */
public class SdpSignalingObserver implements SdpObserver {
    public final RtcClient client;

    public SdpSignalingObserver(RtcClient client) {
        this.client = client;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        Log.d("rtcclient", RtcClient.b(client) + ":onCreateSuccess");
        // The local set and the send happen inside the task, not in this callback.
        RtcClient.c(client).execute(new SetLocalDescriptionTask(this, sessionDescription));
    }

    @Override
    public void onSetSuccess() {
        Log.d("rtcclient", RtcClient.b(client) + ":onSetSuccess");
    }

    @Override
    public void onCreateFailure(String s) {
        Log.d("rtcclient", RtcClient.b(client) + ":onCreateFailure");
    }

    @Override
    public void onSetFailure(String error) {
        Log.d("rtcclient", "onSetFailure:" + error);
    }

    public final void sendOfferMessage(SessionDescription description, String id) {
        try {
            JSONObject payload = new JSONObject();
            // canonicalForm gives the lower-case type name, so an OFFER description is sent as
            // "offer".
            payload.put("type", description.type.canonicalForm());
            payload.put("sdp", description.description);

            JSONObject extra = new JSONObject();
            extra.put("fromname", RtcClient.a(client).getName());
            extra.put("fromid", RtcClient.a(client).getId());
            extra.put("fromrole", "student");
            extra.put("toid", id);
            extra.put("event", "offer");
            // Unlike the ICE message from PeerConnectionObserver, an offer has a fixed "offer"
            // event and also carries RtcClient.A's type.
            extra.put("type", RtcClient.A(client).getType());
            extra.put("data", payload.toString());
            RtcClient.m(client).emit("speak_message", extra.toString());
        } catch (JSONException e) {
            Log.e("rtcclient", e.getLocalizedMessage());
        }
    }

    /**
     * This static entry point, used by SetLocalDescriptionTask, only forwards to sendOfferMessage.
     */
    public static void sendOffer(SdpSignalingObserver behaviors,
                                 SessionDescription description, String to) {
        behaviors.sendOfferMessage(description, to);
    }
}
