// Stand-in for GSYVideoPlayer's GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base), the base of its players; here
// it holds the play-state constants that StandardGSYVideoPlayer uses.
package com.shuyu.gsyvideoplayer.video.base

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * A plain class, not a view, and not the parent of StandardGSYVideoPlayer here; in GSYVideoPlayer
 * it is a FrameLayout that StandardGSYVideoPlayer extends.
 */
open class GSYVideoPlayer {
    companion object {
        const val CURRENT_STATE_NORMAL = StandardGSYVideoPlayer.CURRENT_STATE_NORMAL
        const val CURRENT_STATE_PLAYING = StandardGSYVideoPlayer.CURRENT_STATE_PLAYING
        const val CURRENT_STATE_PLAYING_BUFFERING_START = StandardGSYVideoPlayer.CURRENT_STATE_PLAYING_BUFFERING_START
        const val CURRENT_STATE_PAUSE = StandardGSYVideoPlayer.CURRENT_STATE_PAUSE
        const val CURRENT_STATE_AUTO_COMPLETE = StandardGSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE
        const val CURRENT_STATE_ERROR = StandardGSYVideoPlayer.CURRENT_STATE_ERROR
    }
}
