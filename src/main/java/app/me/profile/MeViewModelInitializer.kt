/*
 * Acts as a no-argument factory function, so each invoke asks the fragment's setViewModel for a
 * MeViewModel.
 */
package app.me.profile

import com.zallerel.hdf.me.ui.main.MainFrag
import com.zallerel.hdf.me.viewmodel.MeViewModel

class MeViewModelInitializer(private val fragment: MainFrag):() -> MeViewModel {
    override fun invoke(): MeViewModel {
        return fragment.setViewModel(MeViewModel::class.java)
    }
}
