/*
 * Reacts to the home app bar scrolling. It fades the toolbar colour in with the scroll distance
 * and reapplies dark status bar text on every offset change. Swipe-to-refresh is allowed only
 * while the app bar is fully expanded.
 */
package app.home.main

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.ui.main.MainFrag
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.abs

class MainAppBarListener(val fragment: MainFrag) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Alpha is abs(offset) divided by the total scroll range, so 0 when expanded and 1 when
        // collapsed; for example, offset -150 with range 300 gives 0.5.
        fragment.view!!.findViewById<Toolbar>(R.id.toolBar)
            .setBackgroundColor(
                fragment.changeAlpha(
                    ContextCompat.getColor(fragment.context!!, R.color.colorPrimary),
                    abs(verticalOffset).toFloat() / fragment.view!!
                        .findViewById<AppBarLayout>(R.id.viewAppBar).totalScrollRange
                )
            )
        ImmersionBar.with(fragment).apply {
            statusBarDarkFont(true)
            init()
        }
        // An offset of 0 means fully expanded; any collapse disables the pull and stops a refresh
        // that is running.
        if (verticalOffset >= 0) {
            fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout)
                .setEnabled(true)
        } else {
            fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout)
                .run {
                    setEnabled(false)
                    setRefreshing(false)
                }

        }
    }
}
