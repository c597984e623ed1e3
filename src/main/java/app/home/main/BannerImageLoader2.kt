/*
 * Binds each slide's image for the XBanner carousel, loading it through Glide so the request is
 * tied to the given fragment.
 */
package app.home.main

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.ui.main.MainFrag
import com.zallerel.module_public.entity.BannerEntity
import com.stx.xhb.xbanner.XBanner

class BannerImageLoader2(val fragment: MainFrag) : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, item: Any?, view: View?, position: Int) {
        // These casts assume the carousel holds BannerEntity items in ImageView slides; any other
        // type throws ClassCastException.
        val imageView = view as ImageView
        val banner = item as BannerEntity
        // The same placeholder drawable is shown while the image loads and when the load fails.
        val option = RequestOptions().placeholder(R.drawable.banner_placeholder_image).error(R.drawable.banner_placeholder_image)
        // The address is a fixed host prefix with imagesUrl appended as is, with no separator
        // added.
        Glide.with(fragment).applyDefaultRequestOptions(option).asBitmap().load("https://static.company.example" + "${banner.imagesUrl}").into(imageView)
    }
}
