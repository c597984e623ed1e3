/*
 * Receives a page-change event, records the raw action on the document web view, builds PageInfo
 * from its "value" object and starts a PageChangeDispatcher thread. The dispatcher is given the
 * sender's page size from the message, while the message it later hands to the view may carry the
 * view's own size instead.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.PageInfo;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.bokecc.sdk.mobile.live.widget.DocWebView;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class PageChangeListener implements Emitter.Listener {

    public final SocketRoomHandler handler;
    public final DocWebView view;
    public final boolean isLocalPage;
    public final DWLiveListener listener;

    public PageChangeListener(SocketRoomHandler handler, DocWebView view, boolean isLocalPage, DWLiveListener listener) {
        this.handler = handler;
        this.view = view;
        this.isLocalPage = isLocalPage;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        try {
            String result = args[0].toString();
            JSONObject message = new JSONObject(result);

            ELog.e("SocketRoomHandler", "onPageChangeListener........:" + result);
            // 保存原始的action
            view.saveOriginalPagAction(message.toString());
            PageInfo pageInfo = new PageInfo(message.getJSONObject("value"), isLocalPage);
            int width = view.getWidth();
            int height = view.getHeight();
            JSONObject jsonObject = message.getJSONObject("value");
            // Sizes default to 0 when the keys are absent, and are read before the FIT_XY step
            // overwrites them.
            int msg_width = 0;
            int msg_height = 0;
            if (jsonObject.has("width")) {
                msg_width = jsonObject.getInt("width");
            }
            if (jsonObject.has("height")) {
                msg_height = jsonObject.getInt("height");
            }
            // With FIT_XY the page is sized to the view: for value width 1024 and height 768 on a
            // 540 by 400 view, the view gets 540 and 400, while onPageChange still gets 1024 and
            // 768.
            if (SocketRoomHandler.b(handler) == DocView.ScaleType.FIT_XY) {
                jsonObject.put("width", width);
                jsonObject.put("height", height);
                message.put("value", jsonObject);
            }
            // 创建翻页的线程，处理翻页
            new Thread(new PageChangeDispatcher(this, message, pageInfo, msg_width, msg_height)).start();
        } catch (JSONException e) {
            Log.e("SocketRoomHandler", e.getMessage());
        }
    }
}
