/*
 * Supplies NewsFrag's NewsViewModel as a no-argument function, obtained through
 * frag.createViewModel on every call.
 */
package app.home.news.listeners

import com.zallerel.hdf.home.ui.news.NewsFrag
import com.zallerel.hdf.home.viewmodel.NewsViewModel

class NewsViewModelLazy(private val frag: NewsFrag) : () -> NewsViewModel {
    override fun invoke(): NewsViewModel {
        return frag.createViewModel(NewsViewModel::class.java)
    }
}
