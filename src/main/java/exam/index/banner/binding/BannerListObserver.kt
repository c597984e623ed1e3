/*
 * Feeds a LiveData banner list to BannerFrag.showBanners. Only null hides the XBanner, so an empty
 * list is still passed to showBanners, unlike the analysis screen's observer.
 */
package exam.index.banner.binding

import android.view.View
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.index.banner.BannerFrag
import com.zallerel.module_public.entity.BannerEntity
import com.stx.xhb.xbanner.XBanner

class BannerListObserver<T : Any>(private val frag: BannerFrag) : Observer<List<BannerEntity>> {
    override fun onChanged(list: List<BannerEntity>?) {
        list?.let {
            BannerFrag.showBanners(frag, it)
        } ?: kotlin.run {
            // requireView throws if the fragment has no view at this point.
            frag.requireView().findViewById<XBanner>(R.id.viewXBanner).visibility = View.GONE
        }
    }
}
