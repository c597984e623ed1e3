// Stand-in for GSYVideoPlayer's player choice (com.shuyu.gsyvideoplayer.player), which no registry here serves and
// whose playing (ijk/exo native players) is not rebuilt: the app's choice of player core is only kept, so the
// stand-in player (StandardGSYVideoPlayer) can be asked which core it would use.
package com.shuyu.gsyvideoplayer.player

/** A player core. */
interface IPlayerManager

class IjkPlayerManager : IPlayerManager

class SystemPlayerManager : IPlayerManager

object PlayerFactory {
    private var manager: Class<out IPlayerManager> = IjkPlayerManager::class.java

    @JvmStatic
    fun setPlayManager(playManager: Class<out IPlayerManager>) {
        manager = playManager
    }

    @JvmStatic
    fun getPlayManager(): Class<out IPlayerManager> = manager
}
