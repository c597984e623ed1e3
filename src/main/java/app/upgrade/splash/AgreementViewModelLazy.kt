/*
 * Supplies the splash screen's AgreementViewModel as a no-argument function. The cast throws
 * ClassCastException if setViewModel returns another type.
 */
package app.upgrade.splash

import com.zallerel.hdf.ui.splash.SplashActivity
import com.zallerel.hdf.viewmodel.AgreementViewModel
import kotlin.jvm.internal.Lambda

class AgreementViewModelLazy(private val activity: SplashActivity) : Lambda<AgreementViewModel>(0), Function0<AgreementViewModel> {

    override fun invoke(): AgreementViewModel {
        return activity.setViewModel(AgreementViewModel::class.java) as AgreementViewModel
    }
}
