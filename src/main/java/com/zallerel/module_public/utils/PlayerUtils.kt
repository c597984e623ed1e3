/*
 * Applies playback settings stored in the "Config" preferences to the GSYVideoPlayer library's
 * global state: whether MediaCodec hardware decoding is on, and which player engine and cache
 * manager are used. Both methods read the preferences on each call and set library-wide factories
 * and flags rather than any single player.
 */
package com.zallerel.module_public.utils

import com.blankj.utilcode.util.SPUtils
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

object PlayerUtils {

    fun setHardDecodeEnable() {
        // When the key is missing, getBoolean returns false, so hard decoding stays off until it
        // is enabled.
        val hardDecodeEnable = SPUtils.getInstance("Config").getBoolean("hard_decode_enable")
        if (hardDecodeEnable) {
            GSYVideoType.enableMediaCodecTexture()
            GSYVideoType.enableMediaCodec()
        } else {
            GSYVideoType.disableMediaCodec()
            GSYVideoType.disableMediaCodecTexture()
        }
    }


    fun switchPlayerCore() {
        val core = SPUtils.getInstance("Config").getString("player_core", "ExoPlayer")
        // The proxy cache is set first as the default, and the Exo branches replace it, so the Ijk
        // and system cores keep the proxy cache.
        CacheFactory.setCacheManager(ProxyCacheManager::class.java)

        when (core) {
            "ExoPlayer" -> {
                PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
            }
            "IjkPlayer" -> PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
            "system" -> PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
            else -> {
                // Unknown stored values fall back to the same engine and cache as ExoPlayer.
                PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
            }
        }
    }

}
