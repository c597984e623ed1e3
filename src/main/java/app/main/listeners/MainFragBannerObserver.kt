/*
 * Keeps MainFrag's banner in step with the observed banner list by showing or hiding the XBanner
 * first and then passing the data on.
 */
package app.main.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.main.MainFrag
import com.zallerel.module_public.entity.BannerEntity
import com.stx.xhb.xbanner.XBanner

/**
 * 观察者：更新 banner 数据
 */
class MainFragBannerObserver(
    private val fragment: MainFrag,
) : Observer<List<BannerEntity>>{
    override fun onChanged(t: List<BannerEntity>?) {
        /**
         * 屏蔽没有banner加载界面
         */
        if (t.isNullOrEmpty()) {
            (fragment.view!!.findViewById<XBanner>(R.id.viewXBanner)).visibility = View.GONE
        }else{
            (fragment.view!!.findViewById<XBanner>(R.id.viewXBanner)).visibility = View.VISIBLE
        }
        // A null list becomes an empty one, so updateBanners always gets a non-null value.
        fragment.updateBanners(t?: emptyList())
    }
}
