/*
 * Forwards each Boolean to BannerFrag.updateVisibility; a null emission throws
 * NullPointerException at the !!.
 */
package exam.index.banner.binding

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.index.banner.BannerFrag

class BannerVisibilityObserver<T : Any>(private val frag: BannerFrag) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        BannerFrag.updateVisibility(frag, it!!)
    }
}
