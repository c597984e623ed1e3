// Stand-in for the BokeCC live SDK's ChatHandler socket handler (a streaming service, not rebuilt): the type its
// listeners are built with.
package com.bokecc.sdk.mobile.live.socket;

public class SocketChatHandler {
}
