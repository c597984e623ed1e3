/*
 * Socket listener run when reconnection fails. It picks a value from DWLive.e and DWLive.g to pass
 * to DWLive.a(live, ...), then calls DWLive.h(live) on every path.
 */
package app.live.internal;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.socket.emitter.Emitter;

public class ReconnectFailedListener implements Emitter.Listener {

    public final DWLive live;

    public ReconnectFailedListener(DWLive live) {
        this.live = live;
    }

    @Override
    public void call(Object... args) {
        ELog.i(DWLive.a(), "pusher 重连失败，查询是否存在备用地址，并尝试重新建立连接");
        if (DWLive.e(live) == null || TextUtils.isEmpty(DWLive.e(live))) {
            // 如果不存在备用地址将回退到主地址尝试连接
            DWLive.a(live, DWLive.g(live));
        } else {
            // 存在备用地址时，在主地址与备用地址之间切换
            if (DWLive.f(live).equals(DWLive.e(live))) {
               // If DWLive.f matches neither DWLive.e nor DWLive.g, neither branch runs and
               // DWLive.a is not called.
               DWLive.a(live, DWLive.g(live));
            } else if (DWLive.f(live).equals(DWLive.g(live))) {
                DWLive.a(live, DWLive.e(live));
            }
        }
        ELog.i(DWLive.a(), "EVENT_RECONNECT_FAILED，再次执行初始化socket事件"+ DWLive.f(live));
        // Runs after the selection on every path, including the one where neither comparison
        // matched.
        DWLive.h(live);
    }
}
