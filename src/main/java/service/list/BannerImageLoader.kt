/*
 * Fills each banner slide with its image. It finds the rounded image view in the slide layout and
 * loads the entity's image path appended to a fixed host prefix. The same placeholder drawable
 * shows while the image loads and when loading fails.
 */
package service.list

import android.view.View
import cn.torlaro.common_imgload.extend.loadAsImg
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zallerel.hdf.service.R
import com.zallerel.module_public.entity.BannerEntity
import com.makeramen.roundedimageview.RoundedImageView
import com.stx.xhb.xbanner.XBanner

object BannerImageLoader:XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, item: Any?, view: View, position: Int) {
        val imageView = view.findViewById<RoundedImageView>(R.id.viewRoundImageView)
        val bannerEntity = item as BannerEntity
        // Only exceptions thrown while Glide builds the request reach the catch block; a failed
        // download happens asynchronously and shows the error drawable instead.
        try {
            Glide.with(imageView).asBitmap()
                .apply(RequestOptions().placeholder(R.drawable.banner_placeholder_image).error(R.drawable.banner_placeholder_image))
                .load("https://static.cdn.example${bannerEntity.imagesUrl1}").into(imageView)
        } catch (e: Exception) {
            // fall back to the shared image loader when Glide fails
            imageView.loadAsImg("https://static.cdn.example${bannerEntity.imagesUrl1}", R.drawable.banner_placeholder_image,R.drawable.banner_placeholder_image )
        }
    }
}
