/*
 * Hides MainFrag's XBanner each time the observed value changes, whatever the Boolean holds.
 */
package app.main.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.main.MainFrag
import com.stx.xhb.xbanner.XBanner

/**
 * 观察者：隐藏 banner
 */
class BannerHideObserver(
    private val fragment: MainFrag
) : Observer<Boolean>{
    override fun onChanged(t: Boolean?) {
        // The fragment's view must exist when this runs, because a null view throws here.
        fragment.view!!.findViewById<XBanner>(R.id.viewXBanner).visibility = View.GONE
    }
}
