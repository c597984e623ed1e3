// Stand-in for the BokeCC live SDK's the local replay task (a streaming service, not rebuilt): the owner type its comparators are
// made with; nothing replays.
package com.bokecc.sdk.mobile.live.replay.local;

public class LocalTask {
}
