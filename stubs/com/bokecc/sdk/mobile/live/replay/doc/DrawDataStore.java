// Stand-in for the BokeCC live SDK's the replay's draw data store (a streaming service, not rebuilt): the owner type its comparators are
// made with; nothing replays.
package com.bokecc.sdk.mobile.live.replay.doc;

public class DrawDataStore {
}
