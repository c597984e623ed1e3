/*
 * Supplies MeViewModel on demand by asking the fragment's provideViewModel for that class each
 * time it is invoked.
 */
package app.me.profile

import com.zallerel.hdf.me.ui.main.MainFragNew
import com.zallerel.hdf.me.viewmodel.MeViewModel

/**
 * MeViewModel 提供者
 */
class MeViewModelProvider(private val fragment: MainFragNew) : Function0<MeViewModel> {
    override fun invoke(): MeViewModel {
        return fragment.provideViewModel(MeViewModel::class.java)
    }
}
