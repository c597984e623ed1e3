/*
 * Sends a tap on any banner page to BannerUtils.handleBannerAction with its BannerEntity, ignoring
 * the view and position arguments.
 */
package exam.index.banner.binding

import android.view.View
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.utils.BannerUtils
import com.stx.xhb.xbanner.XBanner

object BannerItemClickListener : XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        val entity = model as BannerEntity
        BannerUtils.handleBannerAction(entity)
    }
}
