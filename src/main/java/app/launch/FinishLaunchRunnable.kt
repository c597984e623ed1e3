/*
 * Runnable that closes the given LaunchActivity by calling finish when run.
 */
package app.launch

import com.zallerel.hdf.ui.launch.LaunchActivity

class FinishLaunchRunnable(val activity: LaunchActivity) : Runnable {
    override fun run() {
        activity.finish()
    }
}
