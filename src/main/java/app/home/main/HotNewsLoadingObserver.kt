/*
 * Whatever Boolean arrives, null included, this hides the hot news strip and ends the loading
 * placeholder; the value itself is never read.
 */
package app.home.main

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.ui.main.MainFragNew

/**
 * 热点新闻加载状态观察者
 */
class HotNewsLoadingObserver(private val fragment: MainFragNew) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        fragment.view!!.findViewById<LinearLayout>(R.id.viewLayoutHotNews).visibility = View.GONE
        fragment.cancelLoadingHolder()
    }
}
