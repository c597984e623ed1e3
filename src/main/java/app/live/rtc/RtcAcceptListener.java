/*
 * Emitter listener that cancels the client's apply timer and then branches on RtcClient.i(client).
 * For 1, it hands channelId, viewToken and appId from the JSON payload to the client, decodes the
 * app id, sets up the engine at the payload's videosize, joins the channel and emits speak_enter.
 * For 0, it emits speak_enter and may call onEnterSpeak.
 */
package app.live.rtc;

import android.util.Base64;
import android.util.Log;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.rtc.RtcClient;
import com.bokecc.socket.emitter.Emitter;

import g.a.a.e.b_2;
import g.a.a.e.c_2.d_2;

import org.json.JSONException;
import org.json.JSONObject;

public class RtcAcceptListener implements Emitter.Listener {
    public final RtcClient client;

    public RtcAcceptListener(RtcClient client) {
        this.client = client;
    }

    @Override
    public void call(Object... args) {
        ELog.i("rtcclient", "主播端接受连麦");
        client.cancelApplyTimerTask();
        String result = args[0].toString();
        ELog.e("rtcclient", "result:"+result);
        // Taken for 1; the 0 case is a separate if below, and other values do nothing more after
        // the cancel.
        if (RtcClient.i(client) == 1) {
            try {
                JSONObject json = new JSONObject(result);
                // Called with null before channelId is read; the method returns if
                // RtcClient.j(client) is then null.
                RtcClient.a(client, (String) null);
                if (json.has("channelId")) {
                    RtcClient.a(client, json.getString("channelId"));
                }
                if (RtcClient.j(client) == null) {
                    ELog.e("rtcclient", "channelId is null");
                    return;
                }
                if (json.has("viewToken")) {
                    RtcClient.b(client, json.getString("viewToken"));
                }
                if (json.has("appId")) {
                    RtcClient.c(client, json.getString("appId"));
                }
                if ("".equals(RtcClient.l(client)) || "".equals(RtcClient.k(client))) {
                    ELog.e("rtcclient", "prepare agora info failed");
                    return;
                }
                // The RtcClient.l value goes through hexStr2Str and a default Base64 decode, and
                // the bytes become a String in the platform charset for RtcClient.d.
                byte[] agoraAppId = Base64.decode(client.hexStr2Str(RtcClient.l(client)), Base64.DEFAULT);
                String appId = new String(agoraAppId);
                ELog.i("rtcclient", "appId:"+appId);
                RtcClient.d(client, appId);
                //应答方的videosize为主播过来的videosize
                String videosize;
                try {
                    videosize = new JSONObject(args[0].toString()).getString("videosize");
                } catch (JSONException e) {
                    Log.e("rtcclient", e.getLocalizedMessage());
                    videosize = "320x240";
                }
                // videosize must read WIDTHxHEIGHT: "320x240" splits into ["320", "240"], so field
                // a gets 320 and field b 240; other shapes throw exceptions that the JSONException
                // catch does not handle.
                String[] temp = videosize.split("x");
                ELog.i("rtcclient", "onAccept:width:"+temp[0]+" height:"+temp[1]);
                d_2 videoSizeConfig = new d_2();
                videoSizeConfig.a = Integer.parseInt(temp[0]); //width
                videoSizeConfig.b = Integer.parseInt(temp[1]); //height
                // Order is configEngine, render target from RtcClient.o(client), preview,
                // joinChannel; speak_enter is emitted only after the join call returns.
                RtcClient.n(client).configEngine(1, videoSizeConfig);
                RtcClient.n(client).getRtcEngine().a(new b_2(RtcClient.o(client), 1, 0));
                RtcClient.n(client).preview(true, RtcClient.o(client), 0);
                ELog.i("rtcclient", "....start joinChannel....");
                RtcClient.n(client).joinChannel(RtcClient.j(client), RtcClient.k(client), 0);
                //通知对端
                RtcClient.m(client).emit("speak_enter", videosize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (RtcClient.i(client) == 0) {
            RtcClient.a(client, false);
            RtcClient.q(client).clear();
            String videosize;
            try {
                videosize = new JSONObject(args[0].toString()).getString("videosize");
            } catch (JSONException e) {
                Log.e("rtcclient", e.getLocalizedMessage());
                // Defaults to "640x480" here, not the "320x240" used in the branch above.
                videosize = "640x480";
            }
            // For the audiovideo type, returns before any emit when RtcClient.r(client) is null;
            // other types skip this check.
            if (RtcClient.A(client).getType().equals("audiovideo")
                    && RtcClient.r(client) == null) {
                Log.e("rtcclient", "localVideoSource == null");
                return;
            }
            //通知对端
            RtcClient.m(client).emit("speak_enter", videosize);
            String[] temp = videosize.split("x");
            //响应对端
            if (RtcClient.h(client) != null) {
                // Reached only when RtcClient.h(client) is non-null; otherwise speak_enter is sent
                // with no callback.
                ELog.i("rtcclient", "通知对端和用户进入连麦，连麦中.....");
                //本地渲染
                if (RtcClient.C(client) != null
                        && RtcClient.A(client) == RtcClient.RtcConnectType.AUDIOVIDEO) {
                    RtcClient.C(client).setVideoSize(Integer.parseInt(temp[0]), Integer.parseInt(temp[1]));
                }
                RtcClient.h(client).onEnterSpeak(
                        RtcClient.A(client) == RtcClient.RtcConnectType.AUDIOVIDEO, false,
                        videosize);
            }
        }
    }
}
