/*
 * Runnable that loads the activity's data and then its config, in that order.
 */
package app.main

import com.zallerel.hdf.ui.main.MainActivity

class MainStartRunnable(val activity: MainActivity) : Runnable {
    override fun run() {
        activity.loadData()
        activity.loadConfig()
    }
}
