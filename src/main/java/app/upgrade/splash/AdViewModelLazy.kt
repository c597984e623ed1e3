/*
 * Supplies the splash screen's AdViewModel as a no-argument function, so it can be passed wherever
 * a Function0 is expected, such as lazy().
 */
package app.upgrade.splash

import com.zallerel.hdf.ui.splash.SplashActivity
import com.zallerel.hdf.viewmodel.AdViewModel
import kotlin.jvm.internal.Lambda

class AdViewModelLazy(private val activity: SplashActivity) : Lambda<AdViewModel>(0), Function0<AdViewModel> {

    override fun invoke(): AdViewModel {
        return activity.setViewModel(AdViewModel::class.java) as AdViewModel
    }
}
