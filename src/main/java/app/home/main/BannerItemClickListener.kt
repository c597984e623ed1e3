/*
 * Singleton click handler that casts the clicked banner item to BannerEntity and hands it to
 * BannerUtils.handleBannerAction.
 */
package app.home.main

import android.view.View

import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.utils.BannerUtils
import com.stx.xhb.xbanner.XBanner

// 使用 object 将 OnItemClickListener 接口的实现变为单例实现，类似 java 中的静态内部类实现
object BannerItemClickListener : XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner, data: Any?, view: View, position: Int) {
        BannerUtils.handleBannerAction(data as BannerEntity)
    }
}
