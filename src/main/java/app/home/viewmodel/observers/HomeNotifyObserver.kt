/*
 * Publishes the notify entity as it stands, without checking success, so even a failed result
 * writes its entity, null or not.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.entity.HomeNotifyEntity
import com.zallerel.hdf.home.viewmodel.HomeViewModel
import com.zallerel.module_public.entity.ResultDataBase

class HomeNotifyObserver(private val viewModel: HomeViewModel) :
    Function1<ResultDataBase<HomeNotifyEntity>, Unit> {
    override fun invoke(it: ResultDataBase<HomeNotifyEntity>) {
        viewModel.notifyData.value = it.entity
    }
}
