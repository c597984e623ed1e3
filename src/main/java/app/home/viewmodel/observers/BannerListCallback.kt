/*
 * Handles a banner list result by writing either the list or a failed load state to the view
 * model.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.viewmodel.NewsViewModel
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase

class BannerListCallback(val viewModel: NewsViewModel): (ResultDataBase<List<BannerEntity>>) -> Unit {

    override fun invoke(it: ResultDataBase<List<BannerEntity>>) {
        if (it.success) {
            // A successful result with a null entity still publishes an empty list.
            viewModel.bannerList.value = it.entity ?: listOf()
        } else {
            //设置刷新状态为失败
            viewModel.bannerLoadState.value = false
        }
    }
}
