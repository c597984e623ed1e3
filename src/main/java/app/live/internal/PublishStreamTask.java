/*
 * Pool task run when a stream is published. It calls DWLive.o, waits one second, and then calls
 * DWLive.b with whether the room delay time is 0. A JSONException, IOException or DWLiveException
 * from that call makes the task call stop and report through onException, and the task cancels
 * itself at the end.
 */
package app.live.internal;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.logging.ELog;

import java.io.IOException;

import org.json.JSONException;

public class PublishStreamTask implements Runnable {
    public final PublishStreamListener parent;

    public PublishStreamTask(PublishStreamListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ELog.i(DWLive.a(), "onPublishStream...");
        DWLive.o(parent.live);
        try {
            // The 1000 ms pause separates DWLive.o from DWLive.b. An interrupt is logged and the
            // task goes on.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Log.e(DWLive.a(), e.getMessage());
        }
        try {
            DWLive.b(parent.live, parent.live.getRoomInfo().getDelayTime() == 0);
        } catch (JSONException e) {
            parent.live.stop();
            ELog.e(DWLive.a(), "Catch JSONException, Call DWLive.stop");
            if (DWLive.z(parent.live) != null)
                DWLive.z(parent.live).onException(new DWLiveException(ErrorCode.GET_PLAY_URL_FAILED, "获取播放地址失败"));
        } catch (IOException e) {
            parent.live.stop();
            ELog.i(DWLive.a(), "Catch IOException, Call DWLive.stop");
            if (DWLive.z(parent.live) != null)
                DWLive.z(parent.live).onException(new DWLiveException(ErrorCode.GET_PLAY_URL_FAILED, "获取播放地址失败"));
        } catch (DWLiveException e) {
            parent.live.stop();
            ELog.i(DWLive.a(), "Catch DWLiveException, Call DWLive.stop");
            if (DWLive.z(parent.live) != null)
                DWLive.z(parent.live).onException(e);
        }
        ThreadPoolManager.getInstance().cancel(this);
    }
}
