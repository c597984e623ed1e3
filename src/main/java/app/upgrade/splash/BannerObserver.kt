/*
 * Decides, each time a banner is emitted, whether the splash screen plays its plain Lottie
 * animation or shows the advert. The banner's start and end times are parsed as yyyy-MM-dd
 * HH:mm:ss into epoch milliseconds and compared with the current clock. The ad group and the
 * animation view are then toggled so only one is visible before control passes to the activity.
 */
package app.upgrade.splash

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.zallerel.hdf.R
import com.zallerel.hdf.ui.splash.SplashActivity
import com.zallerel.module_public.entity.BannerEntity
import java.text.SimpleDateFormat
import java.util.Locale

class BannerObserver(private val activity: SplashActivity) : Observer<BannerEntity> {

    override fun onChanged(t: BannerEntity?) {
        val now = System.currentTimeMillis()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        // An empty or missing startTime counts as 0, so the advert is live from any past moment.
        val start = if (t?.startTime.isNullOrEmpty()) {
            0L
        } else {
            val date = simpleDateFormat.parse(t?.startTime)
            date.time
        }
        // An empty or missing endTime also becomes 0, which makes now >= end true, so a banner
        // without an end time always falls back to the plain animation.
        val end = if (t?.endTime.isNullOrEmpty()) {
            0L
        } else {
            val date = simpleDateFormat.parse(t?.endTime)
            date.time
        }
        // The advert shows only in the half-open window [start, end). For example, with start 1000
        // and end 5000, a now of 3000 shows it and a now of 5000 does not. A null banner or an
        // empty imagesUrl always takes the animation path.
        if (t == null || t.imagesUrl.isNullOrEmpty() || now < start || now >= end) {
            //显示普通动画
            activity.findViewById<LottieAnimationView>(R.id.viewLottieAnim).visibility = View.VISIBLE
            activity.findViewById<Group>(R.id.groupAd).visibility = View.GONE
            activity.startAnimation()
        } else {
            //显示广告
            activity.findViewById<Group>(R.id.groupAd).visibility = View.VISIBLE
            activity.findViewById<LottieAnimationView>(R.id.viewLottieAnim).visibility = View.GONE
            activity.showAd(t)
        }
    }
}
