/*
 * Socket listener for PDF draw events. Unless getPdfView returns "0", it schedules a
 * PdfCacheDrawTask carrying the payload text through postDelayed on the DWLive.j object.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.socket.emitter.Emitter;

public class PdfDrawListener implements Emitter.Listener {
    public final DWLive live;

    public PdfDrawListener(DWLive live) {
        this.live = live;
    }

    @Override
    public void call(Object... args) {
        // 如果 PDF 关闭，则直接返回
        if ("0".equals(DWLive.i(live).getPdfView())) {
            return;
        }
        String content = String.valueOf(args[0]);
        // 兼容 Handler 被回收情况
        if (DWLive.j(live) != null) {
            // A room delay time of 0 gives a 1300 ms delay, and any other value gives 3000 ms.
            DWLive.j(live).postDelayed(new PdfCacheDrawTask(this, content), live.getRoomInfo().getDelayTime() == 0 ? 1300L : 3000L);
        }
    }
}
