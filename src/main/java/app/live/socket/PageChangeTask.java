/*
 * Posted to the document view's thread by PageChangeDispatcher, it applies the page change held in
 * the dispatcher's message.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;

public class PageChangeTask implements Runnable {

    public final PageChangeDispatcher dispatcher;

    public PageChangeTask(PageChangeDispatcher dispatcher) {
      this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        // 如果文档为普通模式则显示文档
        if (SocketRoomHandler.c(dispatcher.listener.handler) == DWLive.DocModeType.NORMAL_MODE) {
            ELog.e("SocketRoomHandler", "receive change page action：" + dispatcher.message.toString());
            // Only normal document mode shows the page; in other modes the view is left alone.
            dispatcher.listener.view.changePage(dispatcher.message.toString());

        }
        // These calls run in every mode, with the message wrapped as a pageChange script call.
        SocketRoomHandler.a(dispatcher.listener.handler, "javascript:pageChange(" + dispatcher.message.toString() + ")");
        SocketRoomHandler.b(dispatcher.listener.handler, null);
    }
}
