/*
 * Opens a tapped news article in the web route through ARouter.
 */
package app.home.news.listeners

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.home.entity.HomeNewsEntity

object NewsItemClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        val entity = adapter.getItem(position) as HomeNewsEntity.Article
        // The article's link is appended to a fixed base address and passed as the url extra. The
        // item must be a HomeNewsEntity.Article, or the cast throws.
        ARouter.getInstance().build("/main/web")
                .withString("url", "http://www.edu-app.example/" + entity.link)
                .navigation()
    }
}
