/*
 * Enables pull-to-refresh only while the app bar is fully expanded (offset 0). Once the bar starts
 * collapsing (negative offset), it disables swiping and stops any running refresh.
 */
package app.home.news.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.ui.news.NewsFrag

class AppBarOffsetListener(private val frag: NewsFrag) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (verticalOffset >= 0) {
            frag.view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isEnabled = true
        } else {
            frag.view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isEnabled = false
            // Stopping the spinner keeps it from lingering while swiping is off.
            frag.view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        }
    }
}
