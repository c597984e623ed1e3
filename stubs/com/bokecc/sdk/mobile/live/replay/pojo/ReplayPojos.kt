// Stand-ins for the BokeCC live SDK's replay data (a streaming service, not rebuilt): draw instructions and
// document pages, each at its time in the replay (seconds).
package com.bokecc.sdk.mobile.live.replay.pojo

class ReplayDrawInterface(val time: Int)

class ReplayPageInfo(val time: Int)
