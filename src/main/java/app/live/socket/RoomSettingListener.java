/*
 * Applies a room settings event in a fixed order: it fills a SettingInfo from whichever keys are
 * present and reports it, raises a stream ban if flagged, then, only when
 * "allow_speak_interaction" exists, settles which of video and document is main and updates the
 * RTC client's speaking permission. A JSONException at any step stops the remaining steps but
 * keeps those already done.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.SettingInfo;
import com.bokecc.sdk.mobile.live.rtc.RtcClient;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomSettingListener implements Emitter.Listener {

    public final RtcClient rtcClient;
    public final DWLiveListener listener;

    public RoomSettingListener(SocketRoomHandler handler, DWLiveListener listener, RtcClient rtcClient) {
        this.listener = listener;
        this.rtcClient = rtcClient;
    }

    @Override
    public void call(Object... args) {
        try {
            JSONObject message = new JSONObject(args[0].toString());
            //是否允许聊天
            SettingInfo settingInfo = new SettingInfo();
            // Each setting is copied only when its key exists, so an empty payload still reports a
            // SettingInfo with nothing set.
            if (message.has("source_type")) {
                settingInfo.setSource_type(message.getString("source_type"));
            }
            if (message.has("allow_chat")) {
                boolean isAllowChat = message.getBoolean("allow_chat");
                settingInfo.setAllow_chat(isAllowChat);
            }
            if (message.has("allow_question")) {
                boolean isAllowQuestion = message.getBoolean("allow_question");
                settingInfo.setAllow_question(isAllowQuestion);
            }

            if (message.has("room_base_user_count")) {
                String roomBaseUserCount = message.getString("room_base_user_count");
                settingInfo.setRoom_base_user_count(roomBaseUserCount);
            }

            if (listener != null) {
                listener.onRoomSettingInfo(settingInfo);
            }

            //是否被踢
            if (message.has("is_ban") && message.getBoolean("is_ban")) {
                // A ban needs "ban_reason"; without it getString throws and nothing after this
                // point runs.
                String reason = message.getString("ban_reason");
                DWLive.getInstance().notifyBanStream(reason);
            }

            // Payloads without this key stop here, after the settings and ban have already been
            // handled.
            if (!message.has("allow_speak_interaction")) {
                return;
            }

            //主屏设置
            if (message.has("layout_video_main")) {
                // Any case of "true" counts as true; any other text is false.
                boolean mainVideo = "true".equalsIgnoreCase(message.getString("layout_video_main"));
                // The listener hears of the layout the first time a() is null, and later only when
                // mainVideo differs from it.
                if (SocketRoomHandler.a() == null) {
                    SocketRoomHandler.a(mainVideo);
                    listener.onSwitchVideoDoc(SocketRoomHandler.a());
                } else {
                    if (mainVideo != SocketRoomHandler.a()) {
                        SocketRoomHandler.a(mainVideo);
                        listener.onSwitchVideoDoc(SocketRoomHandler.a());
                    }
                }
            } else if (DWLive.getInstance().getTemplateInfo() != null) {
                // Without a layout key the template type decides: types 4 and 5 pass false, every
                // other type passes true, and the listener is told each time, even without a
                // change.
                switch (DWLive.getInstance().getTemplateInfo().getType()) {
                    case "1":
                    case "2":
                    case "3":
                    case "6":
                        SocketRoomHandler.a(true);
                        break;
                    case "4":
                    case "5":
                        SocketRoomHandler.a(false);
                        break;
                    default:
                        SocketRoomHandler.a(true);
                        break;
                }
                listener.onSwitchVideoDoc(SocketRoomHandler.a());
            }

            //允许上麦
            boolean isAllowSpeak = message.getBoolean("allow_speak_interaction");
            if (isAllowSpeak) {
                rtcClient.updateAllowSpeakStatus(isAllowSpeak);
            } else {
                if (message.has("allow_speak_third_party")) {
                    JSONObject info = message.getJSONObject("allow_speak_third_party");
                    // service is 1 only for the exact provider literal, else 0; status must be
                    // exactly "true", case-sensitive unlike the layout check. For example,
                    // provider "x" with status "true" gives updateAllowSpeakStatus(true, 0).
                    int service = "agora".equals(info.getString("provider")) ? 1 : 0;
                    isAllowSpeak = "true".equals(info.getString("status"));
                    rtcClient.updateAllowSpeakStatus(isAllowSpeak, service);
                } else {
                    rtcClient.updateAllowSpeakStatus(isAllowSpeak);
                }
            }
        } catch (JSONException e) {
            Log.e("SocketRoomHandler", e.getLocalizedMessage());
        }
    }
}
