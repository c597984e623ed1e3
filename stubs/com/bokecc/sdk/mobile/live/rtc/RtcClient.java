// Stand-in for the BokeCC live SDK's co-host (RTC, 连麦) client (an RTC service, not rebuilt): whether the room lets
// viewers speak and over which service (1 the RTC engine, 0 WebRTC), and what its socket listeners and tasks read and
// set through its one-letter accessors: the viewer and the peer (its id and role, from the speaker list), the
// engine's channel, token and app id, the ICE servers and constraints, the SDP answer and the ICE candidates queued
// before it, the remote stream and its renderer, the render view. Nothing connects: no socket, peer connection,
// local video, render view or listener is handed to it here, so those are null, and the call to the main speaker
// does nothing.
package com.bokecc.sdk.mobile.live.rtc;

import android.view.View;

import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoSource;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.live.rtc.IceServerConfigTask;
import app.live.rtc.SdpSignalingObserver;

public class RtcClient {
    public static boolean isSpeaking;
    private boolean allowSpeak;
    private int service;

    public enum RtcConnectType {
        AUDIO("audio"), AUDIOVIDEO("audiovideo");

        private final String type;

        RtcConnectType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /** What the room's screen hears of a speak (连麦) session. */
    public interface RtcClientListener {
        void onEnterSpeak(boolean isVideo, boolean needAdjust, String videoSize);

        void onDisconnectSpeak();

        void onSpeakError(Exception e);
    }

    private Viewer viewer;
    private String peerId;
    private String peerRole;
    private RtcConnectType connectType = RtcConnectType.AUDIOVIDEO;
    private RtcClientListener listener;
    private Socket socket;
    private ExecutorService executor;
    private final List<PeerConnection.IceServer> iceServers = new ArrayList<PeerConnection.IceServer>();
    private final MediaConstraints peerConstraints = new MediaConstraints();
    private final MediaConstraints audioConstraints = new MediaConstraints();
    private final SdpObserver sdpObserver = new SdpSignalingObserver(this);
    private PeerConnection peerConnection;
    private boolean remoteSdpSet;
    private final ArrayList<JSONObject> queuedCandidates = new ArrayList<JSONObject>();
    private MediaStream remoteStream;
    private VideoRenderer remoteRenderer;
    private VideoSource localVideoSource;
    private CCRTCRender render;
    private View remoteView;
    private View localView;
    private final RtcEngineWorker worker = new RtcEngineWorker();
    private String channelId;
    private String viewToken = "";
    private String appId = "";
    private String engineAppId;
    private TimerTask applyTimerTask;
    private TimerTask connectTimeoutTimerTask;

    public void updateAllowSpeakStatus(boolean allowSpeak) {
        this.allowSpeak = allowSpeak;
    }

    public void updateAllowSpeakStatus(boolean allowSpeak, int service) {
        this.allowSpeak = allowSpeak;
        this.service = service;
    }

    public void cancelApplyTimerTask() {
        if (applyTimerTask != null) applyTimerTask.cancel();
        applyTimerTask = null;
    }

    public void cancelConnectTimeoutTimerTask() {
        if (connectTimeoutTimerTask != null) connectTimeoutTimerTask.cancel();
        connectTimeoutTimerTask = null;
    }

    /** Ends the speak session. */
    public void disConnectSpeak() {
        dispose();
    }

    public void dispose() {
        allowSpeak = false;
        cancelApplyTimerTask();
        cancelConnectTimeoutTimerTask();
        peerConnection = null;
        remoteSdpSet = false;
        queuedCandidates.clear();
        remoteStream = null;
        remoteRenderer = null;
    }

    /** "6869" gives "hi": each two hex digits are one byte. */
    public String hexStr2Str(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes);
    }

    public static Viewer a(RtcClient client) {
        return client.viewer;
    }

    public static void a(RtcClient client, MediaStream stream) {
        client.remoteStream = stream;
    }

    public static void a(RtcClient client, VideoRenderer renderer) {
        client.remoteRenderer = renderer;
    }

    public static void a(RtcClient client, String channelId) {
        client.channelId = channelId;
    }

    public static void a(RtcClient client, boolean remoteSdpSet) {
        client.remoteSdpSet = remoteSdpSet;
    }

    /** A speaker of the speaker list becomes the peer. */
    public static void a(RtcClient client, JSONObject speaker) {
        client.peerId = speaker.optString("id");
        client.peerRole = speaker.optString("role");
    }

    /** The peer's description from its signaling message: data holds the type and sdp. */
    public static SessionDescription a(RtcClient client, String event, JSONObject message) throws JSONException {
        JSONObject data = new JSONObject(message.getString("data"));
        return new SessionDescription(SessionDescription.Type.fromCanonicalForm(event), data.getString("sdp"));
    }

    public static String b(RtcClient client) {
        return client.peerId;
    }

    public static void b(RtcClient client, String viewToken) {
        client.viewToken = viewToken;
    }

    public static synchronized ExecutorService c(RtcClient client) {
        if (client.executor == null) client.executor = Executors.newSingleThreadExecutor();
        return client.executor;
    }

    public static void c(RtcClient client, String appId) {
        client.appId = appId;
    }

    public static List<PeerConnection.IceServer> d(RtcClient client) {
        return client.iceServers;
    }

    public static void d(RtcClient client, String engineAppId) {
        client.engineAppId = engineAppId;
    }

    public static MediaConstraints e(RtcClient client) {
        return client.peerConstraints;
    }

    public static MediaConstraints f(RtcClient client) {
        return client.audioConstraints;
    }

    public static View g(RtcClient client) {
        return client.remoteView;
    }

    public static RtcClientListener h(RtcClient client) {
        return client.listener;
    }

    public static int i(RtcClient client) {
        return client.service;
    }

    public static String j(RtcClient client) {
        return client.channelId;
    }

    public static String k(RtcClient client) {
        return client.viewToken;
    }

    public static String l(RtcClient client) {
        return client.appId;
    }

    public static Socket m(RtcClient client) {
        return client.socket;
    }

    public static RtcEngineWorker n(RtcClient client) {
        return client.worker;
    }

    public static View o(RtcClient client) {
        return client.localView;
    }

    public static boolean p(RtcClient client) {
        return client.remoteSdpSet;
    }

    public static ArrayList<JSONObject> q(RtcClient client) {
        return client.queuedCandidates;
    }

    public static VideoSource r(RtcClient client) {
        return client.localVideoSource;
    }

    /** The speaker list arrives: the peer is looked for afresh. */
    public static void u(RtcClient client) {
        client.peerId = null;
        client.peerRole = null;
    }

    public static MediaStream v(RtcClient client) {
        return client.remoteStream;
    }

    public static String w(RtcClient client) {
        return client.peerRole;
    }

    /** The call to the main speaker: no peer connection is made here. */
    public static void x(RtcClient client) {
    }

    public static void y(RtcClient client) {
        client.dispose();
    }

    /** The client's set-up: its ICE servers and constraints. */
    public static void z(RtcClient client) {
        new IceServerConfigTask(client).run();
    }

    public static RtcConnectType A(RtcClient client) {
        return client.connectType;
    }

    public static VideoRenderer B(RtcClient client) {
        return client.remoteRenderer;
    }

    public static CCRTCRender C(RtcClient client) {
        return client.render;
    }

    public static SdpObserver D(RtcClient client) {
        return client.sdpObserver;
    }

    public static PeerConnection E(RtcClient client) {
        return client.peerConnection;
    }
}
