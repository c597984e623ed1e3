/*
 * Handles taps on banner carousel slides by passing the tapped BannerEntity to
 * BannerUtils.handleBannerAction.
 */
package app.home.main

import android.view.View
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.utils.BannerUtils
import com.stx.xhb.xbanner.XBanner

object BannerItemClickListener2 : XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner?, item: Any?, view: View?, position: Int) {
        // Throws ClassCastException if the slide's item is not a BannerEntity.
        val banner = item as BannerEntity
        BannerUtils.handleBannerAction(banner)
    }

}
