/*
 * Splash ad facade over a cache model and a remote model. Each model is created lazily by its
 * provider and attached through attachSource. loadSplashAd does not store what it fetches. A
 * caller must pass the result to saveSplashAd before getSplashAd can return it.
 */
package app.repository

import cn.torlaro.module_arch.architecture.data.BaseDataSource
import cn.torlaro.module_arch.architecture.data.BaseRepository
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase

class SplashAdRepository : BaseRepository(),SplashAdApi,SplashAdCache{
    private val cacheModel: SplashAdCacheModel by lazy(SplashAdCacheProvider(this))
    private val remoteModel:SplashAdRemoteModel by lazy(SplashAdRemoteProvider(this))

    companion object{
        fun attachSource(repository: SplashAdRepository,source : BaseDataSource):BaseDataSource{
            return repository.setRepository(source)
        }
    }
    /**
     * Reads only the local copy and returns null when nothing valid is saved.
     */
    fun getSplashAd():BannerEntity?{
        return cacheModel.getSplashAd()
    }

    fun loadSplashAd(success:(ResultDataBase<BannerEntity>)->Unit,
                                  error:(String,String)->Unit){

        // The callbacks receive the network response directly, and the cache is left unchanged.
        remoteModel.fetchSplashAd(success, error)
    }

    fun saveSplashAd(adInfo:BannerEntity){
        cacheModel.saveSplashAd(adInfo)
    }
}
