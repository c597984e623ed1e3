/*
 * Function object that returns MainFragNew's NewsViewModel from getViewModel on each invoke call.
 */
package app.home.main

import com.zallerel.hdf.home.ui.main.MainFragNew
import com.zallerel.hdf.home.viewmodel.NewsViewModel

class NewsViewModelProvider2(val fragment: MainFragNew): () -> NewsViewModel {
    override fun invoke(): NewsViewModel {
        return fragment.getViewModel(NewsViewModel::class.java)
    }
}
