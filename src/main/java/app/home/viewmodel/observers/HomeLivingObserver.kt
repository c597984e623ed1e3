/*
 * Publishes the living list on success. A failed result publishes an empty list, the same value
 * HomeLivingErrorHandler sets on a request error.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.entity.LivingEntity
import com.zallerel.hdf.home.viewmodel.HomeViewModel
import com.zallerel.module_public.entity.ResultDataBase

class HomeLivingObserver(private val viewModel: HomeViewModel) :
    Function1<ResultDataBase<MutableList<LivingEntity>>, Unit> {
    override fun invoke(it: ResultDataBase<MutableList<LivingEntity>>) {
        if (it.success) {
            viewModel.livingData.value = it.entity
        } else {
            viewModel.livingData.value = arrayListOf()
        }
    }
}
