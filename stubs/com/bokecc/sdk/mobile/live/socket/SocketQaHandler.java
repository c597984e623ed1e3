// Stand-in for the BokeCC live SDK's QaHandler socket handler (a streaming service, not rebuilt): the type its
// listeners are built with.
package com.bokecc.sdk.mobile.live.socket;

public class SocketQaHandler {
}
