/*
 * Opens the action set for a tapped banner by passing its entity to BannerUtils.
 */
package app.main.listeners

import android.view.View
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.utils.BannerUtils
import com.stx.xhb.xbanner.XBanner

/**
 * banner 点击事件
 */
object BannerClickHandler : XBanner.OnItemClickListener{
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // The model must be a BannerEntity, otherwise the cast throws.
        BannerUtils.handleBannerAction(model as BannerEntity)
    }
}
