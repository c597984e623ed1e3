/*
 * Takes an address list result and publishes the default address to OrderCreateViewModel. A failed
 * request, or a list with no default entry, produces a toast instead.
 */
package app.midaro

import androidx.lifecycle.MutableLiveData
import com.zallerel.hdf.shopping.entity.MeLocation
import com.zallerel.hdf.shopping.viewmodel.OrderCreateViewModel
import com.zallerel.module_public.entity.ResultDataBase

class DefaultAddressObserver(private val viewModel: OrderCreateViewModel) : (ResultDataBase<List<MeLocation>>) -> Unit {
    override fun invoke(r: ResultDataBase<List<MeLocation>>) {
        if (r.success) {
            // the first address marked as default
            val defaultLocation: MeLocation? = r.entity?.firstOrNull { it.isFirst == 1 }
            // A null entity, or no entry with isFirst == 1, ends here. With isFirst values [0, 1,
            // 1], the second entry is chosen.
            if (null != defaultLocation) {
                (viewModel.defaultAddress as MutableLiveData<MeLocation>).value = defaultLocation
            } else {
                viewModel.uiStateOf().showToast("没有查到默认地址")
            }
        } else {
            // A null failure message is shown as an empty toast.
            viewModel.uiStateOf().showToast(r.message ?: "")
        }
    }
}
