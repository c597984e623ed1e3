/*
 * Reacts to taps on the splash advert by opening the web page only when the banner's isJump flag
 * is y or Y. Any other value leaves the tap without effect.
 */
package app.upgrade.splash

import android.view.View
import com.zallerel.hdf.ui.splash.SplashActivity
import com.zallerel.module_public.entity.BannerEntity

class BannerClickListener(private val activity: SplashActivity, private val entity: BannerEntity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (entity.isJump.toLowerCase()) {
            "y" -> {
                activity.jumpWeb()
            }
        }
    }
}
