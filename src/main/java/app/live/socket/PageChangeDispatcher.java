/*
 * Runs on the worker thread that PageChangeListener starts: it waits out the live delay, posts
 * PageChangeTask to the document view's thread, then reports the page to DWLiveListener.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.PageInfo;

import org.json.JSONObject;

public class PageChangeDispatcher implements Runnable {

    public final PageChangeListener listener;
    public final JSONObject message;
    public final PageInfo pageInfo;
    public final int width;
    public final int height;

    public PageChangeDispatcher(PageChangeListener listener, JSONObject message, PageInfo pageInfo, int width, int height) {
        this.listener = listener;
        this.message = message;
        this.pageInfo = pageInfo;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // 按直播延迟等待后再翻页
        try {
            // 1300 ms when the room delay time is 0, else 3000 ms; an interrupt is logged and the
            // page change goes ahead early.
            Thread.sleep(DWLive.getInstance().getRoomInfo().getDelayTime() == 0 ? 1300 : 3000);
        } catch (InterruptedException e) {
            Log.e("SocketRoomHandler", e.getMessage());
        }
        listener.view.post(new PageChangeTask(this));
        // onPageChange runs on this worker thread, not the view's, and may fire before the posted
        // task has changed the page.
        if (listener.listener != null) {
            listener.listener.onPageChange(pageInfo.getDocId(), pageInfo.getFileName(), width, height,
                    pageInfo.getPageIndex(), pageInfo.getTotalPage());
        }

    }
}
