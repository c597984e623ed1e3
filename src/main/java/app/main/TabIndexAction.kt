/*
 * Int callback that selects the tab with the given index on MainActivity.
 */
package app.main

import com.zallerel.hdf.ui.main.MainActivity

class TabIndexAction(val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(tabIndex: Int) {
        activity.selectTab(tabIndex)
    }

}
