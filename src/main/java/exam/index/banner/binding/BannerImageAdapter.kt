/*
 * Loads each XBanner page's RoundedImageView with a BannerEntity image through Glide as a bitmap.
 * The URL is a fixed host prefix plus imagesUrl1, and the banner placeholder serves as both the
 * loading and the error drawable.
 */
package exam.index.banner.binding

import android.view.View
import cn.torlaro.common_imgload.extend.loadAsImg
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zallerel.hdf.exam.R
import com.zallerel.module_public.entity.BannerEntity
import com.makeramen.roundedimageview.RoundedImageView
import com.stx.xhb.xbanner.XBanner

object BannerImageAdapter : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View, position: Int) {
        val imageView = view.findViewById<RoundedImageView>(R.id.viewRoundImageView)
        // A null or non-BannerEntity model makes this cast throw before Glide is touched.
        val entity = model as BannerEntity
        try {
            Glide.with(imageView)
                .asBitmap()
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.banner_placeholder_image)
                        .error(R.drawable.banner_placeholder_image)
                )
                .load("https://files.example" + (model as BannerEntity).imagesUrl1)
                .into(imageView)
        } catch (e: Exception) {
            // Reached only when building or starting the Glide request throws. The same URL and
            // placeholders are then passed to the loadAsImg extension. Failed downloads show the
            // error drawable rather than arriving here.
            imageView.loadAsImg(
                "https://files.example" + entity.imagesUrl1,
                R.drawable.banner_placeholder_image,
                R.drawable.banner_placeholder_image
            )
        }
    }
}
