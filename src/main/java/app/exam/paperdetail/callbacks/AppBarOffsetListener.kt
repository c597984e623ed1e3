/*
 * Switches the paper detail header between two looks as the app bar scrolls. Fully expanded
 * (offset 0 or above) hides the title, sets dark status bar text and uses the window background
 * colour. Scrolled 300 px or more up shows the title on the primary colour.
 */
package app.exam.paperdetail.callbacks

import com.gyf.immersionbar.ImmersionBar
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct

/**
 * 滚动监听
 */
class AppBarOffsetListener(private val activity: ExamPaperDetailAct) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (verticalOffset >= 0) {
            ImmersionBar.with(activity).apply {
                statusBarDarkFont(true)
            }.init()

            activity.findViewById<TextView>(R.id.viewTitle).visibility = View.GONE
            activity.findViewById<AppBarLayout>(R.id.viewAppBarLayout).setBackgroundColor(ContextCompat.getColor(activity, R.color.windowBackground))
        }

        // Offsets from -299 to -1 match neither branch, so the bar keeps whichever look was last
        // set.
        if (verticalOffset <= -300) {
            activity.findViewById<TextView>(R.id.viewTitle).visibility = View.VISIBLE
            activity.findViewById<AppBarLayout>(R.id.viewAppBarLayout).setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
        }
    }

}
