/*
 * Handles a tap on a banner slide by casting the tapped item to BannerEntity and handing it to
 * BannerUtils.handleBannerAction.
 */
package service.list

import android.view.View
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.utils.BannerUtils
import com.stx.xhb.xbanner.XBanner

object BannerClickListener: XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner?, item: Any?, view: View?, position: Int) {
        val bannerEntity = item as BannerEntity
        BannerUtils.handleBannerAction(bannerEntity)
    }
}
