// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), a chart library no registry here serves:
// a line chart that draws its data sets as lines with dots and value labels, x-axis labels from the axis
// formatter, or the no-data text; no touch, zoom or animation.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    var data: LineData? = null
    var noDataText: String = "No chart data available."
        private set
    private var visibleXRangeMaximum = Float.MAX_VALUE
    private val offsets = floatArrayOf(0f, 0f, 0f, 0f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Borders, grid background and the scale switch set nothing here, so none of them changes the
     * drawing, unlike MPAndroidChart, where each one does.
     */
    fun setDrawBorders(enabled: Boolean) {}
    fun setDrawGridBackground(enabled: Boolean) {}
    fun setScaleEnabled(enabled: Boolean) {}
    fun setNoDataText(text: String) { noDataText = text }
    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        offsets[0] = left; offsets[1] = top; offsets[2] = right; offsets[3] = bottom
    }
    /**
     * Points past the smallest x plus this range are simply not drawn; MPAndroidChart shows that
     * much of the axis at once and lets the rest scroll into view.
     */
    fun setVisibleXRangeMaximum(range: Float) { visibleXRangeMaximum = range }
    fun zoom(scaleX: Float, scaleY: Float, x: Float, y: Float) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sets = data?.dataSets?.filter { it.values.isNotEmpty() }
        if (sets.isNullOrEmpty()) {
            paint.color = 0xFF999999.toInt()
            paint.textSize = 36f
            canvas.drawText(noDataText, width / 2f - paint.measureText(noDataText) / 2, height / 2f, paint)
            return
        }
        val points = sets.flatMap { it.values }
        val minX = points.minOf { it.x }
        val maxX = minOf(points.maxOf { it.x }, minX + visibleXRangeMaximum)
        val minY = minOf(0f, points.minOf { it.y })
        val maxY = maxOf(points.maxOf { it.y }, minY + 1f)
        val left = offsets[0]; val top = offsets[1]
        val w = width - offsets[0] - offsets[2]; val h = height - offsets[1] - offsets[3] - 40f
        fun px(x: Float) = left + if (maxX > minX) (x - minX) / (maxX - minX) * w else w / 2
        fun py(y: Float) = top + h - (y - minY) / (maxY - minY) * h
        if (xAxis.isEnabled && xAxis.isDrawLabelsEnabled) {
            paint.color = 0xFF666666.toInt()
            paint.textSize = xAxis.textSize * 3
            points.map { it.x }.distinct().filter { it <= maxX }.forEach {
                canvas.drawText(xAxis.valueFormatter?.getFormattedValue(it) ?: it.toString(), px(it), height - offsets[3], paint)
            }
        }
        sets.forEach { set ->
            paint.color = set.color
            paint.strokeWidth = set.lineWidth * 3
            val visible = set.values.filter { it.x <= maxX }.sortedBy { it.x }
            // Every set is drawn with straight segments whatever its mode, where MPAndroidChart
            // draws cubic or stepped lines for those modes.
            visible.zipWithNext { a, b -> canvas.drawLine(px(a.x), py(a.y), px(b.x), py(b.y), paint) }
            visible.forEach {
                paint.color = set.circleColor
                canvas.drawCircle(px(it.x), py(it.y), set.circleRadius * 3, paint)
                if (set.isDrawValuesEnabled) {
                    paint.color = set.valueTextColor
                    paint.textSize = set.valueTextSize * 3
                    canvas.drawText(set.valueFormatter?.getFormattedValue(it.y) ?: it.y.toString(), px(it.x), py(it.y) - 20f, paint)
                }
            }
        }
    }
}
