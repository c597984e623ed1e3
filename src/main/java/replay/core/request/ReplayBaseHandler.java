/*
 * Base for replay data requests. Each method fetches a URL with a three-second timeout, then calls
 * onFailure on the callback for a null reply or onSuccess for any other reply.
 */
package replay.core.request;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import java.util.Map;

public abstract class ReplayBaseHandler {

	public void requestWithParams(final ReplayBaseHandler.RequestCallback callback,
	                                 final String baseUrl, final Map<String, String> params) {
		String queryString = HttpUtil.createQueryString(params);
		// Parameters are added after a question mark, so baseUrl must not already contain a query.
		String url = baseUrl + "?" + queryString;
		ELog.i("ReplayBaseHandler", "[-->start<--] request data:" + url);
		String response = DWHttpRequest.retrieve(url, 3000);
		ELog.i("ReplayBaseHandler", "[-->end<--] request data:" + url);
		if (response == null) {
			// The failure report carries the base URL without the query string.
			callback.onFailure(baseUrl);
			return;
		}
		callback.onSuccess(response);
	}


	public void request(final ReplayBaseHandler.RequestCallback callback, final String url) {
		ELog.i("ReplayBaseHandler", "[-->start<--] request data:" + url);
		String response = DWHttpRequest.retrieve(url, 3000);
		// Unlike requestWithParams, this logs the response body at the end rather than the URL.
		ELog.i("ReplayBaseHandler", "[-->end<--] request data:" + response);
		if (response == null) {
			callback.onFailure(url);
			return;
		}
		callback.onSuccess(response);
	}

	public interface RequestCallback {

		/**
		 * 请求失败
		 *
		 * @param url 原始url
		 */
		void onFailure(String url);

		/**
		 * 请求成功
		 *
		 * @param response 响应内容
		 */
		void onSuccess(String response);
	}
}
