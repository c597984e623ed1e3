/*
 * Applies a HomeBannerResult to MainFrag: it stops the refresh spinner, puts the live banners
 * ahead of the live list, and sets up the middle carousel; mLiveBanner records which live entries
 * are banners and is shared with LiveListObserver.
 */
package app.home.main

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.HomeBannerResult
import com.zallerel.hdf.home.ui.main.MainFrag

class HomeBannerObserver<T>(val fragment: MainFrag) : Observer<HomeBannerResult> {
    override fun onChanged(t: HomeBannerResult) {
        //停止下拉刷新
        fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        //直播顶部
        val tings = t.zhiboBanner
        // A null or empty zhiboBanner leaves the live list as it is.
        if (tings != null && tings.isNotEmpty()) {
            val data = fragment.mLiveAdapter!!.data
            // Dropping the old banners first means that 2 old banners and 3 courses become 1 new
            // banner and the 3 courses, not 6 items.
            data.removeAll(fragment.mLiveBanner)
            fragment.mLiveBanner.clear()
            fragment.mLiveBanner.addAll(tings)
            val temp = ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity>()
            temp.addAll(fragment.mLiveBanner)
            temp.addAll(data)
            //显示
            fragment.view!!.findViewById<Group>(R.id.groupLive).visibility = View.VISIBLE
            fragment.mLiveAdapter?.setNewData(temp)
        }
        //首页中间banner
        val indexBanner = t.indexCenterBanner
        if (indexBanner != null && indexBanner.isNotEmpty()) {
            fragment.initBanner(indexBanner)
        }
    }

}
