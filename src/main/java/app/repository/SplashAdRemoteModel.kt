/*
 * Network source for the splash ad. It sends getSplashAdInfo through subscribeResult, and its
 * ObserverResult passes the whole response to success or a code and message to error, with a null
 * disposable container.
 */
package app.repository

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.extend.subscribeResult
import cn.torlaro.module_network.ObserverResult
import com.zallerel.hdf.net.MainService
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase

class SplashAdRemoteModel : BaseModel(),SplashAdApi{
    fun fetchSplashAd( success:(ResultDataBase<BannerEntity>)->Unit,
                        error:(String,String)->Unit){

        subscribeResult(MainService.client().getSplashAdInfo()
            ,ObserverResult(success,error, compositeDisposable = null))
    }
}
