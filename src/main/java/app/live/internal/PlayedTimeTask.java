/*
 * Background task that fetches the room's played time over HTTP with a 5000 ms timeout, using the
 * room id from DWLive.v in the query. It parses the JSON reply and passes an adjusted time to the
 * listener DWLive.z returns. Any failure inside parsing goes to onLivePlayedTimeException instead,
 * and the task then unregisters itself from ThreadPoolManager.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.logging.ELog;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayedTimeTask implements Runnable {

    public final DWLive live;

    public PlayedTimeTask(DWLive live) {
        this.live = live;
    }

    @Override
    public void run() {
        String url = "https://api.live-service.example/api/live/time?roomid=" + DWLive.v(live);
        String httpResult = DWHttpRequest.retrieve(url, 5000);
        try {
            JSONObject jResult = new JSONObject(httpResult);
            String result = jResult.getString("result");
            if (result == null) {
                throw new DWLiveException(ErrorCode.GET_HA_BEEN_PLAY_TIME_FAILED, "获取已播放时间失败");
            } else {
                // A result other than "OK" is thrown as a JSONException; it and the
                // DWLiveException from the null branch both land in the general Exception catch
                // and reach onLivePlayedTimeException.
                if (!"OK".equals(result)) {
                    throw new JSONException("result:fail");
                }
                int time = jResult.getInt("time");
                // Six is subtracted from the reported time, and anything below 6 becomes -1: time
                // 10 yields 4, time 6 yields 0, time 5 yields -1.
                time = time < 6 ? -1 : time - 6;
                if (DWLive.z(live) != null)
                    DWLive.z(live).onLivePlayedTime(time);
            }
        } catch (NullPointerException e) {
            // A NullPointerException is logged with the room id and DWLive.p value of the shared
            // getInstance() object plus the raw response, then reported.
            ELog.e(DWLive.a(), "房间号 = " + DWLive.getInstance().getRoomInfo().getId() + "用户id = " + DWLive.p(DWLive.getInstance()) + "服务器返回的数据 = " + httpResult +
                    "\n" + e.toString());
            if (DWLive.z(live) != null)
                DWLive.z(live).onLivePlayedTimeException(e);
        } catch (Exception e) {
            if (DWLive.z(live) != null)
                DWLive.z(live).onLivePlayedTimeException(e);
        }
        ThreadPoolManager.getInstance().cancel(this);
    }
}
