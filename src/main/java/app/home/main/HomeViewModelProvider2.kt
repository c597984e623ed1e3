/*
 * Supplies the fragment's HomeViewModel as a no-argument function, getting it through setViewModel
 * on each call.
 */
package app.home.main

import com.zallerel.hdf.home.ui.main.MainFrag
import com.zallerel.hdf.home.viewmodel.HomeViewModel

class HomeViewModelProvider2(val fragment: MainFrag) : ()->HomeViewModel {

    override fun invoke(): HomeViewModel {
        return fragment.setViewModel(HomeViewModel::class.java)
    }

}
