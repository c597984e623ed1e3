/*
 * Background task that runs four DWLive static steps on the held instance in a fixed order and
 * reports failure through the listener DWLive.z returns. Any exception stops the sequence at the
 * failing step and becomes a CONNECT_SERVICE_FAILED exception, and only when that listener is
 * non-null. After success or a caught failure, the task removes itself from ThreadPoolManager.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.logging.ELog;

public class InitSocketTask implements Runnable {

    public final DWLive live;

    public InitSocketTask(DWLive live) {
        this.live = live;
    }

    @Override
    public void run() {
        // 初始化socket
        try {

            ELog.i(DWLive.a(), "start init socket...");
            DWLive.A(live);
            DWLive.b(live);
            DWLive.c(live);
            DWLive.d(live);
        } catch (Exception e) {
            ELog.e(DWLive.a(), "执行初始化socket操作失败，错误：" + e.getLocalizedMessage());
            if (DWLive.z(live) != null) {
                DWLive.z(live).onException(new DWLiveException(ErrorCode.CONNECT_SERVICE_FAILED, "连接服务器异常"));
            }
        }
        ThreadPoolManager.getInstance().cancel(this);
    }
}
