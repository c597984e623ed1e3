/*
 * Watches the splash animation's frame updates and leaves for the main screen on the frame where
 * its fraction reaches exactly 1.
 */
package app.upgrade.splash

import android.animation.ValueAnimator
import com.zallerel.hdf.ui.splash.SplashActivity

class AnimationEndListener(private val activity: SplashActivity) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(p0: ValueAnimator) {
        p0.apply {
            // The exact comparison matches because a finishing ValueAnimator reports 1f on its
            // last frame. A run cancelled earlier never triggers the jump.
            if (this.animatedFraction == 1f) {
                activity.jumpMain()
            }
        }
    }
}
