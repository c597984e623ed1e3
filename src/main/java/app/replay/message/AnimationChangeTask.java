/*
 * Runnable that hands an animation-change JSON payload to the document web view's
 * on_cc_live_dw_animation_change script function and then makes that web view visible.
 */
package app.replay.message;

import android.view.View;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;

import org.json.JSONObject;

/**
 * 动画切换任务
 */
public class AnimationChangeTask implements Runnable {

	public final JSONObject json;
	public final ReplayMessageHandler updater;

	public AnimationChangeTask(ReplayMessageHandler updater, JSONObject json) {
		this.updater = updater;
		this.json = json;
	}


	@Override
	public void run() {
		// The whole JSON object is inlined as the call argument, so its toString output must form
		// a valid script expression.
		DWLiveFlexibleReplay.getDocWebView(updater.replay).loadUrl("javascript:on_cc_live_dw_animation_change(" + json.toString() + ")");
		DWLiveFlexibleReplay.getDocWebView(updater.replay).setVisibility(View.VISIBLE);
	}
}
