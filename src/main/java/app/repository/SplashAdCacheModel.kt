/*
 * Local store for one splash ad. The ad is kept as Gson JSON under the "sad" key in the default
 * SPUtils store. Saving overwrites the previous ad and also starts a Glide download of its image
 * into the disk cache. Reading returns null when nothing usable is stored.
 */
package app.repository

import cn.torlaro.module_arch.architecture.data.BaseModel
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.zallerel.module_public.entity.BannerEntity

class SplashAdCacheModel : BaseModel(),SplashAdCache{
    fun getSplashAd():BannerEntity?{
        // A null or empty stored string gives null without calling Gson.
        return SPUtils.getInstance().getString("sad").let {
            if(it.isNullOrEmpty()){
                return@let null
            }else{
                // Any parse exception also gives null, so a corrupt entry reads as no ad.
                try{
                    Gson().fromJson(it, BannerEntity::class.java)
                }catch (e:Exception){
                    null
                }
            }
        }
    }

    fun saveSplashAd(adInfo:BannerEntity){
         try{
             // The JSON is written before the image request, so the ad is stored even when the
             // image step throws.
             val sad = Gson().toJson(adInfo)
             SPUtils.getInstance().put("sad",sad)
             val host = "https://static.example"
             // The fixed host and imagesUrl are joined with no separator added.
             val imgUrl = host + adInfo.imagesUrl
             // submit() starts the download without waiting, and its result is discarded.
             // DiskCacheStrategy.ALL keeps the image in Glide's disk cache.
             Glide.with(Utils.getApp())
                 .load(imgUrl)
                 .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                 .submit()
         }catch (e:java.lang.Exception){

         }
    }
}
