/*
 * Handles an article result: success publishes the entity's article list, or an empty list when
 * the entity or its list is null; failure sets article loading to false.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.entity.HomeNewsEntity
import com.zallerel.hdf.home.viewmodel.NewsViewModel
import com.zallerel.module_public.entity.ResultDataBase

class NewsListCallback(val viewModel: NewsViewModel) : (ResultDataBase<HomeNewsEntity>) -> Unit {

    override fun invoke(it: ResultDataBase<HomeNewsEntity>) {
        if (it.success) {
            viewModel.articleList.value = it.entity?.articleList ?: listOf()
        } else {
            viewModel.articleLoadState.value = false
        }
    }
}
