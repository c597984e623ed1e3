/*
 * Function object that asks MainFragNew for its HomeViewModel through getViewModel each time it is
 * invoked.
 */
package app.home.main

import com.zallerel.hdf.home.ui.main.MainFragNew
import com.zallerel.hdf.home.viewmodel.HomeViewModel

class HomeViewModelProvider(val fragment: MainFragNew): () -> HomeViewModel {
    override fun invoke(): HomeViewModel {
        return fragment.getViewModel(HomeViewModel::class.java)
    }

}
