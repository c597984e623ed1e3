/*
 * Callback for draw-data requests. On success, it parses the reply and passes the datas.meta.draw
 * array to the handler. On failure, it requests the same URL again and keeps a retry count per URL
 * in the handler's map.
 */
package replay.core.request;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.data.ReplayDrawHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求绘图数据Handler
 */
public class DrawDataResponseHandler implements ReplayBaseHandler.RequestCallback {

	public final ReplayDrawHandler handler;

	public DrawDataResponseHandler(ReplayDrawHandler handler) {
		this.handler = handler;
	}


	@Override
	public void onSuccess(String response) {
		ELog.e("analyseRequest", "请求成功" + ReplayDrawHandler.getStartTime(handler) + "~~" + ReplayDrawHandler.getEndTime(handler)
				+ " videoDuration：" + ReplayDrawHandler.getVideoDuration(handler));
		// A null reply, a false success flag, or a missing datas or meta object stops processing
		// without parsing; malformed JSON or a missing draw array is caught below.
		if (response == null) {
			return;
		}
		try {
			ELog.i("ReplayDrawHandler", "get drawing info finished");
			JSONObject draw = new JSONObject(response);
			boolean success = draw.getBoolean("success");
			if (!success) {
				ELog.e(ReplayDrawHandler.class, "parseDrawingInfo failed, success = false");
				return;
			}
			JSONObject data = draw.has("datas") ? draw.getJSONObject("datas") : null;
			if (data == null) {
				return;
			}
			JSONObject meta = data.has("meta") ? data.getJSONObject("meta") : null;
			if (meta != null) {
				ReplayDrawHandler.parseDrawData(handler, meta.getJSONArray("draw"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ELog.e(ReplayDrawHandler.class, "parseDrawingInfo has JSONException");
		}
	}


	@Override
	public void onFailure(String url) {
		ELog.e("ReplayDrawHandler", "request draw data failed, try again. retryTime:" + ReplayDrawHandler.getRetryTime(handler));
		Integer retryTime = (Integer) ReplayDrawHandler.getRetryCounts(handler).get(url);
		// A URL with no count, or a count of 3 or less, is requested again, so the counts run from
		// 1 to 4 and a URL gets at most four retries after its first failure.
		if (retryTime == null || retryTime <= 3) {
			retryTime = retryTime != null ? retryTime + 1 : 1;
			ReplayDrawHandler.getRetryCounts(handler).put(url, retryTime);
			handler.request(ReplayDrawHandler.getDrawCallback(handler), url);
		}
	}


}
