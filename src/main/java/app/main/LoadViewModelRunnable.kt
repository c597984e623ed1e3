/*
 * Binds the push register id to the activity's MainViewModel, passing an empty string when
 * PushManager has none.
 */
package app.main

import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.viewmodel.MainViewModel
import app.push.PushManager

class LoadViewModelRunnable(val activity: MainActivity) : Runnable {
    override fun run() {
        val model: MainViewModel = activity.getViewModel()
        model.bindRegisterId(PushManager.instance.getRegisterId() ?: "")
    }
}
