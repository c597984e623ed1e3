// Stand-in for the BokeCC live SDK's room socket handler (a streaming service, not rebuilt): the state its room
// listeners read and set through these accessors (the main-video flag, the pending page script, the document's
// scale and mode).
package com.bokecc.sdk.mobile.live.socket;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.widget.DocView;

public class SocketRoomHandler {
    private static Boolean videoMain;
    private String pendingScript;
    private DocView.ScaleType scaleType = DocView.ScaleType.CENTER_INSIDE;
    private DWLive.DocModeType docMode = DWLive.DocModeType.NORMAL_MODE;

    public static Boolean a() {
        return videoMain;
    }

    public static void a(Boolean isVideoMain) {
        videoMain = isVideoMain;
    }

    public static String a(SocketRoomHandler handler) {
        return handler.pendingScript;
    }

    public static void a(SocketRoomHandler handler, String script) {
        handler.pendingScript = script;
    }

    public static DocView.ScaleType b(SocketRoomHandler handler) {
        return handler.scaleType;
    }

    public static void b(SocketRoomHandler handler, String script) {
        handler.pendingScript = script;
    }

    public static DWLive.DocModeType c(SocketRoomHandler handler) {
        return handler.docMode;
    }
}
