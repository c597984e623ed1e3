/*
 * Runnable that starts the push manager, passing the MainActivity to its init.
 */
package app.main

import app.push.PushManager
import com.zallerel.hdf.ui.main.MainActivity

class PushInitRunnable(val activity: MainActivity) : Runnable {

    override fun run() {
        PushManager.instance.init(activity)
    }
}
