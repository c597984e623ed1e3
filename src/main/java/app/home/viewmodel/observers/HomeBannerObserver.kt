/*
 * Publishes the banner result to the view model: the entity on success, otherwise null, so
 * observers get a value either way.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.entity.HomeBannerResult
import com.zallerel.hdf.home.viewmodel.HomeViewModel
import com.zallerel.module_public.entity.ResultDataBase

class HomeBannerObserver(private val viewModel: HomeViewModel) : Function1<ResultDataBase<HomeBannerResult>, Unit> {
    override fun invoke(it: ResultDataBase<HomeBannerResult>) {
        if (it.success) {
            viewModel.bannerData.value = it.entity
        } else {
            viewModel.bannerData.value = null
        }
    }
}
