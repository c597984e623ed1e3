// Stand-in for GSYVideoPlayer's cache choice (com.shuyu.gsyvideoplayer.cache), which no registry here serves:
// nothing is cached; the app's choice is only kept.
package com.shuyu.gsyvideoplayer.cache

/** A cache of played media. */
interface ICacheManager

class ProxyCacheManager : ICacheManager

object CacheFactory {
    private var manager: Class<out ICacheManager> = ProxyCacheManager::class.java

    @JvmStatic
    fun setCacheManager(cacheManager: Class<out ICacheManager>) {
        manager = cacheManager
    }

    @JvmStatic
    fun getCacheManager(): Class<out ICacheManager> = manager
}
