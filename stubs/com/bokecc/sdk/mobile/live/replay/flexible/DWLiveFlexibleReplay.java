// Stand-in for the BokeCC live SDK's the flexible replay (a streaming service, not rebuilt): the owner type its comparators are
// made with; nothing replays.
package com.bokecc.sdk.mobile.live.replay.flexible;

public class DWLiveFlexibleReplay {
}
