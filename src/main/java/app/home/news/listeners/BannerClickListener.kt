/*
 * Forwards a tapped banner item to BannerUtils.handleBannerAction; the model is cast to
 * BannerEntity without a check.
 */
package app.home.news.listeners

import android.view.View
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.utils.BannerUtils
import com.stx.xhb.xbanner.XBanner

object BannerClickListener : XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        BannerUtils.handleBannerAction(model as BannerEntity)
    }
}
