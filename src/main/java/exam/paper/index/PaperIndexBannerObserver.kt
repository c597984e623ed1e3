/*
 * Sets the home banner from each emitted list. A null list hides the banner view entirely, while
 * an empty list still goes to setBannerData.
 */
package exam.paper.index

import android.view.View
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.paper.PaperIndexAct
import com.zallerel.module_public.entity.BannerEntity
import com.stx.xhb.xbanner.XBanner

/**
 * 题库首页设置banner回调
 */
class PaperIndexBannerObserver(private val activity: PaperIndexAct) : Observer<List<BannerEntity>> {

    override fun onChanged(banners: List<BannerEntity>?) {
        banners?.let {
            activity.setBannerData(it)
        } ?: kotlin.run {
            activity.findViewById<XBanner>(R.id.viewXBanner).visibility = View.GONE
        }
    }
}
