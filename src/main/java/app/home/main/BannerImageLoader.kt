/*
 * Fills each XBanner page. It finds the RoundedImageView inside the page, reads the model as a
 * BannerEntity, and loads the image from a fixed host prefix followed by imagesUrl1. Glide loads
 * the image as a bitmap tied to the fragment, with one placeholder used both while loading and on
 * error.
 */
package app.home.main

import android.view.View

import cn.torlaro.common_imgload.extend.loadAsImg

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.ui.main.MainFragNew
import com.zallerel.module_public.entity.BannerEntity
import com.makeramen.roundedimageview.RoundedImageView
import com.stx.xhb.xbanner.XBanner

/**
 * 图片加载器
 */
class BannerImageLoader(private val fragment: MainFragNew) : XBanner.XBannerAdapter {

    override fun loadBanner(banner: XBanner, model: Any?, view: View, position: Int) {
        val imgView = view.findViewById<RoundedImageView>(R.id.viewRoundImageView)
        // Every model must be a BannerEntity, and any other value, including null, makes this cast
        // throw.
        val bannerData = model as BannerEntity
        // If building the Glide request throws, the loadAsImg extension tries the same URL with
        // the same placeholder images.
        try {
            Glide.with(fragment)
                .asBitmap()
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.banner_placeholder_image)
                        .error(R.drawable.banner_placeholder_image)
                )
                .load("https://static.example" + bannerData.imagesUrl1)
                .into(imgView)
        } catch (e: Exception) {
            imgView.loadAsImg(
                "https://static.example" + bannerData.imagesUrl1,
                R.drawable.banner_placeholder_image,
                R.drawable.banner_placeholder_image
            )
        }
    }
}
