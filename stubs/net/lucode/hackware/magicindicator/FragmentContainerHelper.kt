// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.FragmentContainerHelper), which no
// registry here serves: written from this app's call sites.
package net.lucode.hackware.magicindicator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager.widget.ViewPager

/**
 * Drives indicators from code instead of a ViewPager: handlePageSelected selects a page, jumping there or
 * sliding over from the last selected page.
 */
class FragmentContainerHelper(private val magicIndicator: MagicIndicator) {
    private var lastSelectedIndex = 0
    private var scrollAnimator: ValueAnimator? = null

    fun handlePageSelected(selectedIndex: Int, smooth: Boolean) {
        scrollAnimator?.cancel()
        // A slide cut short makes the next one start from the last selected index, while the
        // library starts it from where the cut slide had reached.
        val from = lastSelectedIndex
        lastSelectedIndex = selectedIndex
        if (!smooth || from == selectedIndex) {
            magicIndicator.onPageSelected(selectedIndex)
            magicIndicator.onPageScrolled(selectedIndex, 0f, 0)
            return
        }
        magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING)
        magicIndicator.onPageSelected(selectedIndex)
        scrollAnimator = ValueAnimator.ofFloat(from.toFloat(), selectedIndex.toFloat()).apply {
            duration = 150
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                val position = value.toInt()
                val offset = value - position
                magicIndicator.onPageScrolled(position, offset, 0)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    magicIndicator.onPageScrolled(selectedIndex, 0f, 0)
                    magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE)
                }
            })
            start()
        }
    }
}
