/*
 * Int callback that refreshes MainActivity; the tab index it receives is ignored.
 */
package app.main

import com.zallerel.hdf.ui.main.MainActivity

class MainRefreshAction(val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(tabIndex: Int) {
        activity.refresh()
    }
}
