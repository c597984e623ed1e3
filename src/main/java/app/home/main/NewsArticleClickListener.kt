/*
 * Opens a news article in the /main/web screen, building its url from a fixed host followed by the
 * article's link.
 */
package app.home.main

import android.view.View
import com.zallerel.hdf.home.entity.HomeNewsEntity
import com.alibaba.android.arouter.launcher.ARouter
import d.k.a.a.b_2

object NewsArticleClickListener : b_2<View, HomeNewsEntity.Article> {
    override fun a(view: View?, mData: HomeNewsEntity.Article, position: Int) {
        ARouter.getInstance().build("/main/web").withString("url", "http://www.company.example/${mData.link}").navigation()
    }

}
