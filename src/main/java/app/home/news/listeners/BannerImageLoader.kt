/*
 * Binds each banner page to its data by loading the entity's image into the page's
 * RoundedImageView.
 */
package app.home.news.listeners

import android.view.View
import cn.torlaro.common_imgload.extend.loadAsImg
import com.zallerel.hdf.home.R
import com.zallerel.module_public.entity.BannerEntity
import com.makeramen.roundedimageview.RoundedImageView
import com.stx.xhb.xbanner.XBanner

object BannerImageLoader : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        view!!.apply {
            val roundImg = findViewById<RoundedImageView>(R.id.viewRoundImageView)
            val mModel = model as BannerEntity
            // The imagesUrl1 path is appended to a fixed host prefix, and the same placeholder
            // drawable is passed for both image arguments.
            roundImg.loadAsImg(
                    "https://static.edu-app.example" + mModel.imagesUrl1,
                    R.drawable.banner_placeholder_image,
                    R.drawable.banner_placeholder_image
            )
        }
    }

}
