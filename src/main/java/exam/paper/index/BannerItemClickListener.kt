/*
 * Banner tap handler that casts the tapped model to a banner entry and leaves the action to
 * BannerUtils.handleBannerAction; a model of any other type throws ClassCastException.
 */
package exam.paper.index

import android.view.View
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.utils.BannerUtils
import com.stx.xhb.xbanner.XBanner

/**
 * Banner事件监听
 */
object BannerItemClickListener : XBanner.OnItemClickListener {

    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        BannerUtils.handleBannerAction(model as BannerEntity)
    }
}
