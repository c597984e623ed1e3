/*
 * Handles a new HomeBannerResult. It ends the loading placeholder and the pull-to-refresh spinner,
 * then shows the center banner with its data, or hides the banner when there is nothing to show.
 */
package app.home.main

import android.view.View

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.HomeBannerResult
import com.zallerel.hdf.home.ui.main.MainFragNew
import com.stx.xhb.xbanner.XBanner

/**
 * 横幅观察者
 */
class BannerObserver(private val fragment: MainFragNew) : Observer<HomeBannerResult> {
    override fun onChanged(t: HomeBannerResult?) {
        // 首页相关横幅等成功之后，隐藏部分控件
        fragment.cancelLoadingHolder()
        fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing =
            false
        // A null result or an empty indexCenterBanner both hide the banner. The null-safe check
        // runs first, so t!! is reached only when t is not null.
        if (t?.indexCenterBanner.isNullOrEmpty() || t!!.indexCenterBanner.isEmpty()) {
            fragment.view!!.findViewById<XBanner>(R.id.viewXBanner).visibility = View.GONE
        } else {
            fragment.view!!.findViewById<XBanner>(R.id.viewXBanner).visibility = View.VISIBLE
            fragment.setBannerData(t.indexCenterBanner)
            // This refresh runs after setBannerData, so the helper works with the new list.
            fragment.bannerHelper.refresh()
        }
    }
}
