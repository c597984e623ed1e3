/*
 * Runnable that requests draw data for the handler's start-to-end time window, reading both bounds
 * when it runs rather than when it is constructed.
 */
package replay.core.request;

import com.bokecc.sdk.mobile.live.replay.data.ReplayDrawHandler;

/**
 * 绘图数据加载器
 */
public class DrawDataLoader implements Runnable {

	public final ReplayDrawHandler handler;

	public DrawDataLoader(ReplayDrawHandler handler) {
		this.handler = handler;
	}


	@Override
	public void run() {
		ReplayDrawHandler.requestDrawData(handler, ReplayDrawHandler.getStartTime(handler), ReplayDrawHandler.getEndTime(handler));
	}

}
