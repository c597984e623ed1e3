/*
 * Shows or hides the banner container in NewsFrag according to the observed banner list.
 */
package app.home.news.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.ui.news.NewsFrag
import com.zallerel.module_public.entity.BannerEntity

class BannerListObserver(private val frag: NewsFrag) : Observer<List<BannerEntity>> {
    override fun onChanged(it: List<BannerEntity>?) {
        // Made visible first so that a non-empty list shows the container again after an earlier
        // empty emission hid it.
        frag.view!!.findViewById<ConstraintLayout>(R.id.viewConstraintLayout).visibility = View.VISIBLE
        if (it == null || it.isEmpty()) {
            // A null or empty list hides the whole container and skips showBanner.
            frag.view!!.findViewById<ConstraintLayout>(R.id.viewConstraintLayout).visibility = View.GONE
        } else {
            frag.showBanner(it)
        }
    }
}
