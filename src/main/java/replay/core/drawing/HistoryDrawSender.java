/*
 * Passes an array of past draws to the document web view's cacheHistoryDraws script function.
 */
package replay.core.drawing;

import android.os.Build;

import com.bokecc.sdk.mobile.live.replay.doc.DrawManager;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

import org.json.JSONArray;

/**
 * 历史绘图数据发送工具
 */
public class HistoryDrawSender implements Runnable {

	public final DocWebView webView;
	public final JSONArray draws;

	public HistoryDrawSender(DrawManager manager, DocWebView webView, JSONArray draws) {
		this.webView = webView;
		this.draws = draws;
	}


	@Override
	public void run() {
		// From Android 5.0 on, the script runs through evaluateJavascript with no result callback;
		// older versions fall back to loading a javascript: URL.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.evaluateJavascript("window.cacheHistoryDraws(" + draws.toString() + ")", null);
		} else {
			webView.loadUrl("javascript:window.cacheHistoryDraws(" + draws.toString() + ")");
		}
	}
}
