/*
 * Factory lambda that obtains a MainViewModel from the activity's setViewModel each time it is
 * invoked.
 */
package app.main

import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.viewmodel.MainViewModel

class MainViewModelProvider(val activity: MainActivity) : () -> MainViewModel {
    override fun invoke(): MainViewModel {
        return activity.setViewModel(MainViewModel::class.java)
    }

}
