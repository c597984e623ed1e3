// Stand-in for the BokeCC live SDK's replay draw manager (a streaming service, not rebuilt): the owner type its
// comparator is made with; nothing replays.
package com.bokecc.sdk.mobile.live.replay.doc;

public class DrawManager {
}
