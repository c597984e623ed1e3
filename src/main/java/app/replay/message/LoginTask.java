/*
 * Logs in to the replay room. It builds a query string from the replay's login parameters, fetches
 * the login endpoint with a ten-second timeout and passes the JSON reply to the replay for
 * parsing.
 */
package app.replay.message;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import org.json.JSONException;

/**
 * 登录任务
 */
public class LoginTask implements Runnable {

	public final DWLiveFlexibleReplay replay;

	public LoginTask(DWLiveFlexibleReplay replay) {
		this.replay = replay;
	}


	@Override
	public void run() {
		try {
			Log.w("DWLiveFlexibleReplay", "开始执行登录回放直播间的操作");
			String url = HttpUtil.createQueryString(DWLiveFlexibleReplay.getLoginParams(replay));
			url = "https://view.service.example/api/callback/login?" + url;
			String json = DWHttpRequest.retrieve(url, 10 * 1000);
			DWLiveFlexibleReplay.parseLoginResult(replay, json);
		} catch (JSONException e) {
			Log.w("DWLiveFlexibleReplay", "登录回放直播间失败，JSONException 错误信息" + e.getLocalizedMessage());
			if (DWLiveFlexibleReplay.getReplayListener(replay) != null) {
				DWLiveFlexibleReplay.getReplayListener(replay)
						.onLoginFailed("登录回放直播间失败，JSONException ：" + e.getLocalizedMessage());
			}
		} catch (DWLiveException e) {
			Log.w("DWLiveFlexibleReplay", "登录回放直播间失败，DWLiveException 错误信息" + e.getLocalizedMessage());
			if (DWLiveFlexibleReplay.getReplayListener(replay) != null) {
				DWLiveFlexibleReplay.getReplayListener(replay)
						.onLoginFailed("登录回放直播间失败，DWLiveException ：" + e.getLocalizedMessage());
			}
		}
	}


}
