/*
 * Receives push register ids and hands each to the view model on the UI thread via
 * RegisterIdRunnable; push errors are ignored.
 */
package app.main

import app.push.PushListener
import com.zallerel.hdf.ui.main.MainActivity

class PushRegisterCallback(val activity: MainActivity) : PushListener {

    override fun onPushId(registerId: String) {
        activity.runOnUiThread(RegisterIdRunnable(this, registerId))
    }

    override fun onPushError(code: String, error: String) {
    }
}
