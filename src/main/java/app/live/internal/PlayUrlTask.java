/*
 * Background task that calls DWLive.b with the instance and a flag derived from the room's delay
 * time. It sends failures to the listener DWLive.z returns, then unregisters itself from
 * ThreadPoolManager; room info must be present before it starts.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.logging.ELog;

import java.io.IOException;

import org.json.JSONException;

public class PlayUrlTask implements Runnable {

    public final DWLive live;

    public PlayUrlTask(DWLive live) {
        this.live = live;
    }

    @Override
    public void run() {
        // Without room info there is no delay time to derive the flag from, so the task logs and
        // returns.
        if (live.getRoomInfo() == null) {
            ELog.e(DWLive.a(), "roomInfo is null, 无法继续进行播放相关操作");
            return;
        }
        try {
            // The flag is true only when getDelayTime() is exactly 0; a delay of 3, for example,
            // passes false.
            DWLive.b(live, live.getRoomInfo().getDelayTime() == 0);
        } catch (JSONException e) {
            // JSON and I/O failures both become a GET_PLAY_URL_FAILED exception, whereas a
            // DWLiveException is passed on exactly as thrown.
            ELog.e(DWLive.a(), "获取播放地址失败，JSONException：" + e.getLocalizedMessage());
            if (DWLive.z(live) != null)
                DWLive.z(live).onException(new DWLiveException(ErrorCode.GET_PLAY_URL_FAILED, "获取播放地址失败"));
        } catch (IOException e) {
            ELog.e(DWLive.a(), "获取播放地址失败，IOException：" + e.getLocalizedMessage());
            if (DWLive.z(live) != null)
                DWLive.z(live).onException(new DWLiveException(ErrorCode.GET_PLAY_URL_FAILED, "获取播放地址失败"));
        } catch (DWLiveException e) {
            ELog.e(DWLive.a(), "获取播放地址失败，IOException：" + e.getLocalizedMessage());
            if (DWLive.z(live) != null)
                DWLive.z(live).onException(e);
        }
        ThreadPoolManager.getInstance().cancel(this);
    }
}
