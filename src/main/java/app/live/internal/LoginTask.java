/*
 * Background task that runs DWLive.x on its instance, maps failures to the listener DWLive.y
 * returns, then unregisters itself from ThreadPoolManager.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.logging.ELog;

import org.json.JSONException;

public class LoginTask implements Runnable {

    public final DWLive live;

    public LoginTask(DWLive live) {
        this.live = live;
    }

    @Override
    public void run() {
        try {
            DWLive.x(live);
        } catch (JSONException e) {
            ELog.e(DWLive.a(), "login failed");
            e.printStackTrace();
            // 用户登录失败, 回调异常
            if (DWLive.y(live) != null) {
                // JSON failures are wrapped as a generic LOGIN_FAILED exception, while the
                // DWLiveException branch below forwards the original exception with its own error
                // code.
                DWLive.y(live).onException(new DWLiveException(ErrorCode.LOGIN_FAILED, "登陆失败"));
            }
        } catch (DWLiveException e) {
            ELog.e(DWLive.a(), "login failed");
            e.printStackTrace();
            if (DWLive.y(live) != null) {
                DWLive.y(live).onException(e);
            }
        }
        // Reached after success and after either caught failure.
        ThreadPoolManager.getInstance().cancel(this);
    }
}
