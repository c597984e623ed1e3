/*
 * Lays out the document for a new page. It scales the page to the device screen width, sizes the
 * document view and shows the page image as its background. When the page URL ends in .jpg, it
 * loads the matching index.html into the web view, and it then shows the web view.
 */
package app.replay.message;

import android.view.View;

import com.bokecc.sdk.mobile.live.pojo.PageInfo;
import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;
import com.bokecc.sdk.mobile.live.util.DevicesUtil;
import com.bokecc.sdk.mobile.live.widget.DocWebViewClient;

/**
 * 翻页，设置页面布局
 */
public class PageLayoutTask implements Runnable {

	public final PageInfo pageInfo;
	public final ReplayMessageHandler updater;

	public PageLayoutTask(ReplayMessageHandler updater, PageInfo pageInfo) {
		this.updater = updater;
		this.pageInfo = pageInfo;
	}


	@Override
	public void run() {
		int width = DevicesUtil.getDeviceScreenWidth(DWLiveFlexibleReplay.getContext(updater.replay));
		// Height keeps the page's aspect ratio: a 1000x750 page on a 1080-pixel-wide screen
		// becomes 1080x810.
		int height = (int) ((float) width / (float) pageInfo.getWidth() * (float) pageInfo.getHeight());
		// The page info is overwritten with the scaled size, so anything reading it later gets
		// screen pixels, not the original dimensions.
		pageInfo.setHeight(height);
		pageInfo.setWidth(width);
		// 设置文档尺寸
		DWLiveFlexibleReplay.getDocView(updater.replay).setDocLayoutParams(
				pageInfo.getWidth(), pageInfo.getHeight(),
				DWLiveFlexibleReplay.getScaleType(updater.replay), false);
		// 设置文档
		DWLiveFlexibleReplay.getDocWebView(updater.replay).setWebViewClient(new DocWebViewClient(DWLiveFlexibleReplay.getDocWebView(updater.replay)));
		DWLiveFlexibleReplay.getDocImageView(updater.replay).setVisibility(View.VISIBLE);
		DWLiveFlexibleReplay.getDocImageView(updater.replay).setBackgroundBitmap(pageInfo);
		if (pageInfo.getPageUrl() != null && pageInfo.getPageUrl().endsWith(".jpg")) {
			String pageUrl = pageInfo.getPageUrl().replace(".jpg",
					"/index.html");
			DWLiveFlexibleReplay.getDocWebView(updater.replay).loadUrl(pageUrl);
		}
		DWLiveFlexibleReplay.getDocWebView(updater.replay).setVisibility(View.VISIBLE);
	}
}
