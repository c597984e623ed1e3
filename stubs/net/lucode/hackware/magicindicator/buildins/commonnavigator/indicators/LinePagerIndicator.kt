// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator),
// which no registry here serves: written from this app's call sites.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A line along the bottom under the selected title. mode 0 spans the whole title, mode 1 only its text.
 * While the pager scrolls, the line's left and right ends slide to the next title, each paced by its own
 * interpolator, and its colour moves between the titles' colours.
 */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode = 0
    var lineHeight: Float = 3 * context.resources.displayMetrics.density
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()

    private var colors: List<Int> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineRect = RectF()
    private var lineLeft = 0f
    private var lineRight = 0f
    private var positions: List<PositionData> = emptyList()
    private val argb = ArgbEvaluator()

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList.toList()
    }

    /**
     * Any mode but 1 spans the whole title here, including MagicIndicator's mode 2, which there
     * draws a line of fixed width. The stub also has no line width, offsets or corner radius to
     * set.
     */
    private fun leftOf(data: PositionData) = if (mode == 1) data.contentLeft else data.left

    private fun rightOf(data: PositionData) = if (mode == 1) data.contentRight else data.right

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        if (colors.isNotEmpty()) {
            val from = colors[position.coerceAtLeast(0) % colors.size]
            val to = colors[(position + 1).coerceAtLeast(0) % colors.size]
            paint.color = argb.evaluate(positionOffset, from, to) as Int
        }
        lineLeft = leftOf(current) + (leftOf(next) - leftOf(current)) * startInterpolator.getInterpolation(positionOffset)
        lineRight = rightOf(current) + (rightOf(next) - rightOf(current)) * endInterpolator.getInterpolation(positionOffset)
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        lineRect.set(lineLeft, height - lineHeight, lineRight, height.toFloat())
        canvas.drawRect(lineRect, paint)
    }
}
