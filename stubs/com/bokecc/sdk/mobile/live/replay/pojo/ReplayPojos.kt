// Stand-ins for the BokeCC live SDK's replay data (a streaming service, not rebuilt): draw instructions (drawings,
// page changes, page animations) and document pages, each at its time in the replay (seconds).
package com.bokecc.sdk.mobile.live.replay.pojo

open class ReplayDrawInterface(open val time: Int)

class ReplayPageChange(time: Int, val pageNum: Int, val url: String, val encryptDocId: String, val isUseSDK: Boolean,
                       val width: Int, val height: Int) : ReplayDrawInterface(time)

class ReplayPageAnimation(time: Int, val encryptDocId: String, val step: Int, val pageNum: Int) : ReplayDrawInterface(time)

class ReplayPageInfo(val time: Int)
