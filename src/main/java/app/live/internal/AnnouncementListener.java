/*
 * Handles an announcement socket event on the thread that delivers it. It parses the JSON payload,
 * stores or clears the announcement text through DWLive.b, and then passes a flag plus the value
 * read back from DWLive.q to onAnnouncement of the object DWLive.z returns. Nothing happens while
 * DWLive.z returns null, and parse failures go to onException.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementListener implements Emitter.Listener {
    public final DWLive live;

    public AnnouncementListener(DWLive live) {
        this.live = live;
    }

    @Override
    public void call(Object... args) {
        if (DWLive.z(live) != null) {
            try {
                // 获取公告内容
                JSONObject jsonObject = new JSONObject(args[0].toString());
                // Example: action "release" with announcement "Hi" stores "Hi" and passes false,
                // while any other action stores null and passes true. A missing action key, or a
                // release without an announcement key, throws JSONException.
                boolean isRelease = true;
                if ("release".equals(jsonObject.getString("action"))) {
                    isRelease = false;
                    DWLive.b(live, jsonObject.getString("announcement"));
                } else {

                    DWLive.b(live, null);
                }
                DWLive.z(live).onAnnouncement(isRelease, DWLive.q(live));
            } catch (JSONException e) {
                ELog.e(DWLive.a(), "onAnnouncement ... failed.");
                DWLive.z(live).onException(new DWLiveException(ErrorCode.GET_ANNOUNCEMENT_FAILED, "获取公告失败"));
            } catch (NullPointerException e) {
                ELog.e(DWLive.a(), "房间号 = "
                        + DWLive.getInstance().getRoomInfo().getId()
                        + "用户id = " + DWLive.p(DWLive.getInstance()) + "服务器返回的数据 = " + String.valueOf(args[0]) + "\n" + e.toString());
                DWLive.z(live).onException(new DWLiveException(ErrorCode.GET_ANNOUNCEMENT_FAILED, "获取公告失败"));
            }
        }
    }
}
