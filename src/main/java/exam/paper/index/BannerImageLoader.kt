/*
 * Binds each banner slot to its image. The slot's model is read as a banner entry, and its image
 * path is loaded with Glide, falling back to another loader if Glide throws.
 */
package exam.paper.index

import android.view.View
import cn.torlaro.common_imgload.extend.loadAsImg
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zallerel.hdf.exam.R
import com.zallerel.module_public.entity.BannerEntity
import com.makeramen.roundedimageview.RoundedImageView
import com.stx.xhb.xbanner.XBanner

object BannerImageLoader : XBanner.XBannerAdapter {

    /**
     * Prefix placed directly before each entry's imagesUrl1, with no separator added.
     */
    private const val IMAGE_BASE_URL = "https://static.example"

    override fun loadBanner(banner: XBanner?, model: Any?, view: View, position: Int) {
        val imageView = view.findViewById<RoundedImageView>(R.id.viewRoundImageView)
        // Any model other than a BannerEntity throws ClassCastException here, before loading
        // starts.
        val bannerData = model as BannerEntity

        try {
            // Glide uses the same drawable as the placeholder while loading and as the image after
            // a failed load.
            Glide.with(imageView)
                .asBitmap()
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.banner_placeholder_image)
                        .error(R.drawable.banner_placeholder_image)
                )
                .load("$IMAGE_BASE_URL${(model as BannerEntity).imagesUrl1}").into(imageView)
        } catch (e: Exception) {
            // Glide加载失败时改用loadAsImg
            with(imageView) {
                loadAsImg("$IMAGE_BASE_URL${bannerData.imagesUrl1}", R.drawable.banner_placeholder_image, R.drawable.banner_placeholder_image)
            }
        }
    }
}
