// Stand-in for GSYVideoPlayer's ExoPlayer module (tv.danmaku.ijk.media.exo2), which no registry here serves: the
// ExoPlayer core and its cache as choices for PlayerFactory/CacheFactory; nothing plays or caches.
package tv.danmaku.ijk.media.exo2

import com.shuyu.gsyvideoplayer.cache.ICacheManager
import com.shuyu.gsyvideoplayer.player.IPlayerManager

class Exo2PlayerManager : IPlayerManager

class ExoPlayerCacheManager : ICacheManager
