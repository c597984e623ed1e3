/*
 * Fills each XBanner page by loading the banner entity's image into that page's ImageView, passing
 * banner_placeholder_image for both drawable arguments.
 */
package app.main.listeners

import android.view.View
import android.widget.ImageView
import cn.torlaro.common_imgload.extend.loadAsImg
import com.zallerel.hdf.exam.R
import com.zallerel.module_public.entity.BannerEntity
import com.stx.xhb.xbanner.XBanner

/**
 * banner 加载器
 */
object BannerImageLoader : XBanner.XBannerAdapter{
    /**
     * The image address is a fixed host prefix followed by imagesUrl, so imagesUrl is treated as a
     * path on that host.
     */
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        (view as ImageView).loadAsImg("https://static.example${( model as BannerEntity).imagesUrl}",R.drawable.banner_placeholder_image,
                R.drawable.banner_placeholder_image)
    }
}
