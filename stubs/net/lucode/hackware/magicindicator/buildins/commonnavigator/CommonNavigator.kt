// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator),
// which no registry here serves: written from this app's call sites.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Lays the adapter's titles out in a row with the indicator under them (or over them with
 * isIndicatorOnTop). In adjustMode the titles share the width equally; otherwise each keeps its own width
 * and the row scrolls sideways, keeping the selected title in view. The selected title is told so, and the
 * indicator follows the pager's scrolling.
 */
class CommonNavigator(context: Context?) : FrameLayout(context!!), IPagerNavigator {
    var adjustMode = false
    var isIndicatorOnTop = false
    /** With it, every title the pager scrolls across hears its enter and leave; without it, only the selected one. */
    var isSkimOver = false

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            currentIndex = 0
            init()
        }

    private var scrollView: HorizontalScrollView? = null
    private var titleContainer: LinearLayout? = null
    private var indicator: IPagerIndicator? = null
    private val positionDataList = mutableListOf<PositionData>()
    private var currentIndex = 0
    private var lastScrollPosition = 0
    private var lastScrollOffset = 0f
    private var scrollToSelectedOnLayout = false

    override fun onAttachToMagicIndicator() {
        init()
    }

    /** Builds the titles and the indicator again from the adapter. */
    fun notifyDataSetChanged() {
        init()
    }

    private fun init() {
        removeAllViews()
        positionDataList.clear()
        val adapter = adapter ?: return
        val layer = FrameLayout(context)
        val titles = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        titleContainer = titles
        val count = adapter.getCount()
        if (currentIndex >= count) currentIndex = 0
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i)
            if (title !is View) continue
            val lp = if (adjustMode) {
                // Each title gets weight 1 here, while the library takes each weight from the
                // adapter's getTitleWeight, which gives 1 unless overridden.
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            } else {
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            titles.addView(title, lp)
            if (i == currentIndex) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        val titleParams = LayoutParams(
            if (adjustMode) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val indicatorParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        indicator = adapter.getIndicator(context)
        val indicatorView = indicator as? View
        if (indicatorView != null && !isIndicatorOnTop) layer.addView(indicatorView, indicatorParams)
        layer.addView(titles, titleParams)
        if (indicatorView != null && isIndicatorOnTop) layer.addView(indicatorView, indicatorParams)

        if (adjustMode) {
            scrollView = null
            addView(layer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context).apply {
                isHorizontalScrollBarEnabled = false
                isFillViewport = true
            }
            scroll.addView(layer, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            scrollView = scroll
            addView(scroll, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        lastScrollPosition = currentIndex
        lastScrollOffset = 0f
        scrollToSelectedOnLayout = true
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val titles = titleContainer ?: return
        positionDataList.clear()
        for (i in 0 until titles.childCount) {
            positionDataList.add(positionOf(titles.getChildAt(i)))
        }
        indicator?.let {
            it.onPositionDataProvide(positionDataList)
            it.onPageScrolled(lastScrollPosition, lastScrollOffset, 0)
        }
        if (scrollToSelectedOnLayout || changed) {
            scrollToSelectedOnLayout = false
            scrollToTitle(currentIndex, false)
        }
    }

    /** The title's box, and for a text title the box of its text, centred as the title draws it. */
    private fun positionOf(view: View): PositionData {
        val data = PositionData()
        data.left = view.left
        data.top = view.top
        data.right = view.right
        data.bottom = view.bottom
        // The library takes a title's content box from IMeasurablePagerTitleView and uses the
        // whole box otherwise, while this stub measures any TextView's text itself.
        if (view is TextView) {
            val textWidth = view.paint.measureText(view.text.toString()).toInt()
            val metrics = view.paint.fontMetrics
            val textHeight = (metrics.descent - metrics.ascent).toInt()
            val contentWidth = minOf(textWidth, view.width - view.paddingLeft - view.paddingRight).coerceAtLeast(0)
            val centerX = view.left + view.paddingLeft + (view.width - view.paddingLeft - view.paddingRight) / 2
            val centerY = view.top + view.height / 2
            data.contentLeft = centerX - contentWidth / 2
            data.contentRight = data.contentLeft + contentWidth
            data.contentTop = centerY - textHeight / 2
            data.contentBottom = data.contentTop + textHeight
        } else {
            data.contentLeft = data.left
            data.contentTop = data.top
            data.contentRight = data.right
            data.contentBottom = data.bottom
        }
        return data
    }

    private fun scrollToTitle(index: Int, smooth: Boolean) {
        val scroll = scrollView ?: return
        val data = positionDataList.getOrNull(index) ?: return
        val target = (data.horizontalCenter() - scroll.width / 2).coerceAtLeast(0)
        if (smooth) scroll.smoothScrollTo(target, 0) else scroll.scrollTo(target, 0)
    }

    private fun titleAt(index: Int): IPagerTitleView? = titleContainer?.getChildAt(index) as? IPagerTitleView

    /**
     * By default the library also moves the scrolling row along with the pager's scroll, while
     * this stub scrolls it only when a page is selected.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        lastScrollPosition = position
        lastScrollOffset = positionOffset
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val count = titleContainer?.childCount ?: return
        val next = position + 1
        if (positionOffset <= 0f || next >= count) return
        if (isSkimOver || position == currentIndex || next == currentIndex) {
            titleAt(position)?.onLeave(position, count, positionOffset)
            titleAt(next)?.onEnter(next, count, positionOffset)
        }
    }

    override fun onPageSelected(position: Int) {
        val count = titleContainer?.childCount ?: return
        if (position < 0 || position >= count) return
        currentIndex = position
        for (i in 0 until count) {
            val title = titleAt(i) ?: continue
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        indicator?.onPageSelected(position)
        scrollToTitle(position, true)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }
}
