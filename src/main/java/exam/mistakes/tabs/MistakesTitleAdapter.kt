/*
 * Supplies a two-tab navigator for the activity given in the constructor: each tab gets a scaling
 * title view with a gray normal color and black selected color, and one line indicator marks the
 * current page. Clicking a title passes its index to PagerTabClickListener, which sets the
 * activity's ViewPager to that item, so tab indices double as page indices in that pager.
 */
package exam.mistakes.tabs

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.mistakes.index.MistakesAct
import com.zallerel.hdf.exam.view.ScaleTransitionPagerTitleView
import com.blankj.utilcode.util.SizeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MistakesTitleAdapter(val activity: MistakesAct) : CommonNavigatorAdapter() {

    /**
     * Fixed at two, so getTitleView is only asked for index 0 or 1.
     */
    override fun getCount(): Int {
        return 2
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val pagerTitleView = ScaleTransitionPagerTitleView(context)
        // Index 0 gets the first title; every other index, here only 1, gets the second.
        pagerTitleView.text = if (index == 0) "错题" else "收藏"
        pagerTitleView.textSize = 18f
        // Colors are resolved against the activity rather than the context argument.
        pagerTitleView.normalColor = ContextCompat.getColor(activity, R.color.color_gray_3030)
        pagerTitleView.selectedColor = Color.BLACK
        // A new listener per tab captures this adapter and the index, so a click selects the page
        // with the same index.
        pagerTitleView.setOnClickListener(PagerTabClickListener(this, index))
        return pagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 1
        // The start and end edges get different interpolators, accelerating and decelerating with
        // factor 1.6, so they move at different rates while sliding between tabs.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(1.6f)
        // dp2px converts 2 dp to pixels for the screen density; for example, it gives 6 px at
        // density 3. The Int result is turned into a Float for lineHeight.
        indicator.lineHeight = SizeUtils.dp2px(2f).toFloat()
        indicator.setColors(ContextCompat.getColor(activity, R.color.exam_colorAccent))
        return indicator
    }
}
