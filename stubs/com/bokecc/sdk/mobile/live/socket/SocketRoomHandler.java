// Stand-in for the BokeCC live SDK's room socket handler (a streaming service, not rebuilt): the state its room
// listeners read and set through these accessors (the main-video flag, the pending page script, the document's
// scale and mode, the history's page change), and the room counts it asks the socket for.
package com.bokecc.sdk.mobile.live.socket;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.bokecc.socket.client.Socket;

public class SocketRoomHandler {
    private static Boolean videoMain;
    private String pendingScript;
    private DocView.ScaleType scaleType = DocView.ScaleType.CENTER_INSIDE;
    private DWLive.DocModeType docMode = DWLive.DocModeType.NORMAL_MODE;
    private String historyDocChangeInfo;

    public void setHistoryDocChangeInfo(String info) {
        historyDocChangeInfo = info;
    }

    public void sendRoomUserCount(Socket socket) {
        if (socket != null) socket.emit("room_user_count");
    }

    public void sendRoomTeacherCount(Socket socket) {
        if (socket != null) socket.emit("room_teachers");
    }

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
