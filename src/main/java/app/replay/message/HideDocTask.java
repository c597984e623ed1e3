/*
 * Switches the document display from the web view to the image view by hiding the web view and
 * showing the image view, and skips either view that is null.
 */
package app.replay.message;

import android.view.View;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;

/**
 * 回放隐藏文档
 */
public class HideDocTask implements Runnable {

	public final ReplayMessageHandler updater;

	public HideDocTask(ReplayMessageHandler updater) {
		this.updater = updater;
	}


	@Override
	public void run() {
		if (DWLiveFlexibleReplay.getDocWebView(updater.replay) != null) {
			DWLiveFlexibleReplay.getDocWebView(updater.replay).setVisibility(View.GONE);
		}
		if (DWLiveFlexibleReplay.getDocImageView(updater.replay) != null) {
			DWLiveFlexibleReplay.getDocImageView(updater.replay).setVisibility(View.VISIBLE);
		}
	}
}
