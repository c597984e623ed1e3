/*
 * Processes one signaling message from the peer according to its "event" field. An "answer"
 * becomes the remote description, RtcClient.a(client, true) is called, and any candidates queued
 * in RtcClient.q are applied. An empty event carries one ICE candidate in its "data" string. That
 * candidate is applied at once when RtcClient.p is true, or queued for the answer branch when it
 * is false. "offer" and any other event are ignored.
 */
package app.live.rtc;

import android.util.Log;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;

/**
 * 参与连麦的socket收到信息
 */
public class SignalingMessageTask implements Runnable {
    public final SignalingListener owner;
    public final Object[] args;

    public SignalingMessageTask(SignalingListener owner, Object[] args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(args[0].toString());
            String event = json.getString("event");
            // The value is discarded; the call only makes a message without "fromid" throw and end
            // in the catch.
            json.getString("fromid");
            // 接收的是answer
            if ("answer".equals(event)) {
                // The SessionDescription set here is built by RtcClient.a(client, event, json)
                // from the whole message.
                RtcClient.E(owner.client).
                        setRemoteDescription(RtcClient.D(owner.client),
                                RtcClient.a(owner.client, event, json));
                RtcClient.a(owner.client, true);
                if (RtcClient.q(owner.client).size() > 0) {
                    Log.e("RTC", "处理了SDP数据后，发现有缓存的ICE数据，开始处理之前缓存的ICE数据");
                    // Queued candidates are applied in arrival order and the queue is not cleared
                    // here. If one entry lacks a field, it throws and the remaining entries are
                    // skipped.
                    for (JSONObject iceJson : (ArrayList<JSONObject>) RtcClient.q(owner.client)) {
                        IceCandidate candidate = new IceCandidate(
                                iceJson.getString("sdpMid"),
                                iceJson.getInt("sdpMLineIndex"),
                                iceJson.getString("candidate"));
                        RtcClient.E(owner.client).addIceCandidate(candidate);
                    }
                }
            } else if ("".equals(event)) {
                if (RtcClient.p(owner.client)) {
                    Log.e("RTC", "处理ICE数据");
                    // The candidate is nested as a JSON string, and its three fields match what
                    // PeerConnectionObserver.onIceCandidate sends.
                    json = new JSONObject(json.getString("data"));
                    IceCandidate candidate = new IceCandidate(
                            json.getString("sdpMid"),
                            json.getInt("sdpMLineIndex"),
                            json.getString("candidate"));
                    RtcClient.E(owner.client).addIceCandidate(candidate);
                } else {
                    Log.e("RTC", "还没收到收到SDP数据，就获取到ICE数据，进行缓存操作");
                    RtcClient.q(owner.client).add(new JSONObject(json.getString("data")));
                }
            } else if ("offer".equals(event)) {
            }
        } catch (JSONException e) {
            // Malformed JSON or any missing field ends processing here with a log line.
            Log.e("rtcclient", "JSON:" + e.getMessage());
        }
    }
}
