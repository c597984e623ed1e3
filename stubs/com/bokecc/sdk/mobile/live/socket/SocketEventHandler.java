// Stand-in for the BokeCC live SDK's event socket handler (a streaming service, not rebuilt): the roll call, vote
// and publisher ids its listeners keep through these accessors.
package com.bokecc.sdk.mobile.live.socket;

public class SocketEventHandler {
    private String rollcallId;
    private String publisherId;
    private String voteId;

    public static void a(SocketEventHandler handler, String rollcallId) {
        handler.rollcallId = rollcallId;
    }

    public static void b(SocketEventHandler handler, String publisherId) {
        handler.publisherId = publisherId;
    }

    public static void c(SocketEventHandler handler, String voteId) {
        handler.voteId = voteId;
    }

    public static void d(SocketEventHandler handler, String publisherId) {
        handler.publisherId = publisherId;
    }
}
