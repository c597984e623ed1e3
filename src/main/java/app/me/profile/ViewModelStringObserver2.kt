/*
 * Forwards each emitted string to the fragment's view model as the new avatar through
 * updateAvatar.
 */
package app.me.profile

import androidx.lifecycle.Observer
import com.zallerel.hdf.me.ui.main.MainFrag
import com.zallerel.hdf.me.viewmodel.MeViewModel

class ViewModelStringObserver2 (private val fragment: MainFrag):Observer<String> {
    override fun onChanged(t: String) {
        fragment.viewModel.updateAvatar(t)
    }
}
