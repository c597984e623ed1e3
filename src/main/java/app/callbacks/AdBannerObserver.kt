/*
 * Handles a banner result by saving a successful entity as the splash ad through the view model's
 * repository.
 */
package app.callbacks

import android.util.Log
import com.zallerel.hdf.viewmodel.AdViewModel
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase

class AdBannerObserver(private val viewModel: AdViewModel) : Function1<ResultDataBase<BannerEntity>, Unit> {
    override fun invoke(it: ResultDataBase<BannerEntity>) {
        if (it.success && it.entity != null) {
            viewModel.repository.saveSplashAd(it.entity!!)
        } else {
            // Failures and null entities are only logged under tag lmy, with a null message logged
            // as empty.
            Log.d("lmy", it.message ?: "")
        }
    }
}
