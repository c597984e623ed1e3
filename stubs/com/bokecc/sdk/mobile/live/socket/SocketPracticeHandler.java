// Stand-in for the BokeCC live SDK's PracticeHandler socket handler (a streaming service, not rebuilt): the type its
// listeners are built with.
package com.bokecc.sdk.mobile.live.socket;

public class SocketPracticeHandler {
}
