// Stand-in for the BokeCC live SDK's flexible replay (a streaming service, not rebuilt): the state its login, player
// listeners and draw tasks read through its accessors (login parameters, listener, document views, the draw
// instructions due in order of time); no player is made, so nothing plays.
package com.bokecc.sdk.mobile.live.replay.flexible;

import android.content.Context;
import android.os.Handler;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawInterface;
import com.bokecc.sdk.mobile.live.widget.DocImageView;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.replay.message.FlexibleReplayDrawTask;
import app.replay.message.ReplayMessageHandler;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DWLiveFlexibleReplay {
    public interface ReplayListener {
        void onLoginFailed(String message);

        void onPrepared();

        void onDuration(long duration);

        void onPlayTime(long time);

        void onPlayStatusChange(boolean playing);

        void onBufferStart();

        void onBufferEnd();

        void onCompletion();
    }

    private final Context context;
    private final Map<String, String> loginParams;
    private final ReplayListener replayListener;
    private final boolean secure;
    private DocView docView;
    private DocImageView docImageView;
    private DocView.ScaleType scaleType = DocView.ScaleType.CENTER_INSIDE;
    private IMediaPlayer player;
    private long previousPosition;
    private final List<ReplayDrawInterface> drawInterfaces = new ArrayList<>();
    private final List<ReplayDrawInterface> allDrawInterfaces = new ArrayList<>();
    private final Handler handler = new ReplayMessageHandler(this);

    public DWLiveFlexibleReplay(Context context, Map<String, String> loginParams, ReplayListener listener, boolean secure) {
        this.context = context;
        this.loginParams = loginParams;
        this.replayListener = listener;
        this.secure = secure;
    }

    public void setDocView(DocView docView, DocImageView docImageView) {
        this.docView = docView;
        this.docImageView = docImageView;
    }

    public static Map<String, String> getLoginParams(DWLiveFlexibleReplay replay) {
        return replay.loginParams;
    }

    public static void parseLoginResult(DWLiveFlexibleReplay replay, String json) throws JSONException, DWLiveException {
        if (json == null) throw new DWLiveException("no answer");
        JSONObject result = new JSONObject(json);
        if (!result.getBoolean("success")) throw new DWLiveException(result.optString("msg"));
    }

    public static ReplayListener getReplayListener(DWLiveFlexibleReplay replay) {
        return replay.replayListener;
    }

    public static Context getContext(DWLiveFlexibleReplay replay) {
        return replay.context;
    }

    public static DocView getDocView(DWLiveFlexibleReplay replay) {
        return replay.docView;
    }

    public static DocWebView getDocWebView(DWLiveFlexibleReplay replay) {
        return replay.docView == null ? null : replay.docView.getWebView();
    }

    public static DocImageView getDocImageView(DWLiveFlexibleReplay replay) {
        return replay.docImageView;
    }

    public static DocView.ScaleType getScaleType(DWLiveFlexibleReplay replay) {
        return replay.scaleType;
    }

    public static IMediaPlayer getPlayer(DWLiveFlexibleReplay replay) {
        return replay.player;
    }

    public static Handler getHandler(DWLiveFlexibleReplay replay) {
        return replay.handler;
    }

    public static long getPreviousPosition(DWLiveFlexibleReplay replay) {
        return replay.previousPosition;
    }

    public static void setPreviousPosition(DWLiveFlexibleReplay replay, long position) {
        replay.previousPosition = position;
    }

    public static List<ReplayDrawInterface> getDrawInterfaces(DWLiveFlexibleReplay replay) {
        return replay.drawInterfaces;
    }

    public static void resetDrawInfo(DWLiveFlexibleReplay replay) {
        replay.drawInterfaces.clear();
        replay.drawInterfaces.addAll(replay.allDrawInterfaces);
    }

    public static void updateDrawInfo(DWLiveFlexibleReplay replay, long time) {
        new FlexibleReplayDrawTask(replay, time).run();
    }

    public static void handlePlayerPrepared(DWLiveFlexibleReplay replay) {
        if (replay.player != null) replay.player.start();
    }

    // The SDK's short accessors: the image view, the web view, the document view, the scale type, https or not.
    public static DocImageView l(DWLiveFlexibleReplay replay) {
        return replay.docImageView;
    }

    public static DocWebView c(DWLiveFlexibleReplay replay) {
        return getDocWebView(replay);
    }

    public static DocView k(DWLiveFlexibleReplay replay) {
        return replay.docView;
    }

    public static DocView.ScaleType b(DWLiveFlexibleReplay replay) {
        return replay.scaleType;
    }

    public static boolean m(DWLiveFlexibleReplay replay) {
        return replay.secure;
    }
}
