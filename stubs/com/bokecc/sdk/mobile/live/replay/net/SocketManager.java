// Stand-in for the BokeCC live SDK's replay socket (a streaming service, not rebuilt): its log tag; nothing connects.
package com.bokecc.sdk.mobile.live.replay.net;

public class SocketManager {
    public static String a() {
        return "SocketManager";
    }
}
