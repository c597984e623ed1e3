// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator),
// which no registry here serves: written from this app's call sites.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A rounded block in fillColor behind the selected title's text, a little larger than the text; it slides
 * and resizes towards the next title as the pager scrolls.
 */
class WrapPagerIndicator(context: Context) : View(context), IPagerIndicator {
    var fillColor: Int = 0

    private val density = context.resources.displayMetrics.density
    /**
     * These paddings are fixed here. MagicIndicator's WrapPagerIndicator lets both paddings, the
     * corner radius and the interpolators be set.
     */
    private val horizontalPadding = 10 * density
    private val verticalPadding = 4 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var positions: List<PositionData> = emptyList()

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList.toList()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        fun between(a: Int, b: Int) = a + (b - a) * positionOffset
        rect.set(
            between(current.contentLeft, next.contentLeft) - horizontalPadding,
            between(current.contentTop, next.contentTop) - verticalPadding,
            between(current.contentRight, next.contentRight) + horizontalPadding,
            between(current.contentBottom, next.contentBottom) + verticalPadding
        )
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        paint.color = fillColor
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
