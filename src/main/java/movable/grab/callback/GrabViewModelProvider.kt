/*
 * A function object that, when invoked, obtains the GrabListViewModel through the fragment's
 * setViewModel.
 */
package movable.grab.callback

import com.zallerel.hdf.movable.ui.main.grab.GrabFrag
import com.zallerel.hdf.movable.viewmodel.GrabListViewModel

class GrabViewModelProvider(
    private val fragment: GrabFrag
) : () -> GrabListViewModel {

    override fun invoke(): GrabListViewModel {
        return fragment.setViewModel(GrabListViewModel::class.java)
    }
}
