/*
 * Factory that returns the fragment's NewsViewModel through MainFrag.obtainViewModel, so it can
 * serve as a lazy() initializer.
 */
package app.home.main

import com.zallerel.hdf.home.ui.main.MainFrag
import com.zallerel.hdf.home.viewmodel.NewsViewModel

/**
 *  提供仅仅实例化 NewsViewModel 的类
 */
class NewsViewModelProvider(private val fragment: MainFrag) : () -> NewsViewModel {
    override fun invoke(): NewsViewModel = MainFrag.obtainViewModel(fragment, NewsViewModel::class.java)
}
