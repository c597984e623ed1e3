/*
 * Shows loaded hot news articles: it ends the loading placeholder, shows the hot news strip, and
 * passes the articles to the fragment's flippingListener.
 */
package app.home.main

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.HomeNewsEntity
import com.zallerel.hdf.home.ui.main.MainFragNew

/**
 * 热点新闻观察者
 */
class HotNewsObserver(private val fragment: MainFragNew) : Observer<List<HomeNewsEntity.Article>> {

    override fun onChanged(list: List<HomeNewsEntity.Article>) {
        // 首页相关横幅等成功之后，隐藏部分控件
        fragment.cancelLoadingHolder()
        fragment.view!!.findViewById<LinearLayout>(R.id.viewLayoutHotNews).visibility =
            View.VISIBLE
        // An empty list hides the strip again and returns before setData, so the flipper is not
        // given new data.
        if (list.isEmpty()) {
            fragment.view!!.findViewById<LinearLayout>(R.id.viewLayoutHotNews).visibility =
                View.GONE
            return
        }
        fragment.flippingListener?.setData(list)
    }
}
