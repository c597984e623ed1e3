/*
 * Drives the analysis screen's XBanner from a LiveData list of BannerEntity. The banner view is
 * hidden when the list is null or empty. Otherwise it is made visible and filled through the
 * activity's showBanners.
 */
package exam.index.analysis.binding

import android.view.View
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.index.analysis.ExamAnalysisAct
import com.zallerel.module_public.entity.BannerEntity
import com.stx.xhb.xbanner.XBanner

class BannerListObserver<T : Any>(private val act: ExamAnalysisAct) : Observer<List<BannerEntity>> {
    override fun onChanged(list: List<BannerEntity>?) {
        list?.let {
            if (it.isEmpty()) {
                act.findViewById<XBanner>(R.id.viewXBanner).visibility = View.GONE
            } else {
                // Only a non-empty list reaches showBanners, so the activity never lays out an
                // empty banner.
                act.findViewById<XBanner>(R.id.viewXBanner).visibility = View.VISIBLE
                act.showBanners(it)
            }
        } ?: kotlin.run {
            act.findViewById<XBanner>(R.id.viewXBanner).visibility = View.GONE
        }
    }
}
