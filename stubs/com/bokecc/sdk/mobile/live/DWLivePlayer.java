// Stand-in for the BokeCC live SDK's player (an ijk video player, not rebuilt): the owner type its player listeners
// are made with; nothing plays.
package com.bokecc.sdk.mobile.live;

public class DWLivePlayer {
}
