/*
 * Sends a tap on the splash skip control straight to jumpMain, with no check on the advert or
 * timer.
 */
package app.upgrade.splash

import android.view.View
import com.zallerel.hdf.ui.splash.SplashActivity

class SkipClickListener(private val activity: SplashActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        activity.jumpMain()
    }
}
