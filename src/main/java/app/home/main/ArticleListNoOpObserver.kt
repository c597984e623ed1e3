/*
 * Observer for lists of news articles that ignores every change it receives.
 */
package app.home.main

import androidx.lifecycle.Observer
import com.zallerel.hdf.home.entity.HomeNewsEntity

object ArticleListNoOpObserver : Observer<List<HomeNewsEntity.Article>> {
    override fun onChanged(t: List<HomeNewsEntity.Article>?) {

    }
}
