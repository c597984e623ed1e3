/*
 * Each row shows a paper name above a line chart of that paper's day-by-day results. convert
 * reapplies the whole chart setup on every bind: initLineCart sets the chart-level options, then
 * calls setAxis and setLegend. Because of this, a recycled chart gets the same settings as a new
 * one. setChartData then builds two series from the same detail list, one from averageScore and
 * one from score, with day as the x value. It styles both through setDataSetStyle and
 * setLineDataStyle, assigns them as LineData and redraws.
 */
package com.zallerel.hdf.exam.ui_new.paper.analysis

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.AnalysisDataDetail
import com.zallerel.hdf.exam.entity.PaperAnalysisData
import exam.index.analysis.binding.DayAxisValueFormatter as DayValueFormatter
import exam.paper.analysis.PaperAnalysisOneDecimalFormatter
import kotlinx.android.synthetic.main.exam_item_paper_analysis_list.view.*
import java.math.RoundingMode

class ExamPaperAnalysisAdapter : BaseQuickAdapter<PaperAnalysisData, BaseViewHolder>(
    R.layout.exam_item_paper_analysis_list, mutableListOf()
) {
    override fun convert(helper: BaseViewHolder, item: PaperAnalysisData) {
        helper.itemView.run {
            viewTvPaperName.text = item.suitName
            val lineChart = viewLineCart
            initLineCart(lineChart)
            setChartData(lineChart, item.detail)
        }
    }

    /**
     *  设置坐标轴
     */
    fun setAxis(viewLineCart: LineChart) {
        // The x axis sits at the bottom with no axis line or grid. DayValueFormatter turns each x
        // (a day value) into its label. setLabelCount(5, true) forces exactly five evenly spaced
        // labels, so labels can fall between data days.
        viewLineCart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawLabels(true)
            textSize = 12f
            valueFormatter = DayValueFormatter()
            setAvoidFirstLastClipping(true)
            setLabelCount(5, true)
        }
        // The left axis keeps only light horizontal grid lines. Its labels are hidden because each
        // point draws its own value.
        viewLineCart.axisLeft.apply {
            setDrawGridLines(true)
            setDrawAxisLine(false)
            setDrawLabels(false)
            gridColor = Color.parseColor("#ececec")
            gridLineWidth = 1.5f
        }
    }

    /**
     *  设置图表的类型标示
     */
    fun setLegend(viewLineCart: LineChart) {
        // The legend is off, so the data set labels given in setChartData never appear.
        viewLineCart.legend.apply {
            isEnabled  =false
        }
    }

    /**
     *  设置数据
     */
    fun setChartData(viewLineCart: LineChart, data: List<AnalysisDataDetail>) {
        // First series: x is day and y is averageScore rounded HALF_UP to one decimal, so 78.25
        // becomes 78.3. Entries keep the order of data.
        val list1Entry = mutableListOf<Entry>()
        data.forEach {
            list1Entry.add(
                Entry(
                    it.day.toFloat(),
                    it.averageScore.toBigDecimal()
                        .setScale(1, RoundingMode.HALF_UP).toFloat()
                )
            )
        }
        // Second series: same x values, built from score with the same one-decimal rounding.
        val list2Entry = mutableListOf<Entry>()
        data.forEach {
            list2Entry.add(
                Entry(
                    it.day.toFloat(),
                    it.score.toBigDecimal().setScale(1, RoundingMode.HALF_UP).toFloat()
                )
            )
        }

        // dataSet1 gets the accent color from resources and dataSet2 a fixed orange-red. Both are
        // added to one LineData in that order.
        val dataSet1 = LineDataSet(list1Entry, "平均分")
        val dataSet2 = LineDataSet(list2Entry, "当日平均分")
        setDataSetStyle(dataSet1, ContextCompat.getColor(viewLineCart.context, R.color.exam_colorAccent))
        setDataSetStyle(dataSet2, Color.parseColor("#E57557"))
        val lineData = LineData()
        lineData.addDataSet(dataSet1)
        lineData.addDataSet(dataSet2)


        setLineDataStyle(lineData)
        viewLineCart.data = lineData

        // Assigning data alone does not repaint the chart, so invalidate forces a redraw with the
        // new series.
        viewLineCart.invalidate()
    }


    fun setLineDataStyle(lineData: LineData) {
        // Turns off highlighting for every data set, so tapping a point does not mark it.
        lineData.setHighlightEnabled(false)
    }

    /**
     *  设置图表数据显示
     */
    fun setDataSetStyle(lineDataSet: LineDataSet, color: Int) {
        // Line, filled circles and value text all share the given color. The curve is smoothed
        // horizontally, and the values use the one-decimal formatter.
        lineDataSet.apply {
            lineWidth = 2.5f
            setCircleRadius(4.5f)
            setDrawCircleHole(false)
            setCircleColor(color)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            valueTextSize = 12f
            this.color = color
            valueTextColor = color
            valueFormatter = PaperAnalysisOneDecimalFormatter()
            setDrawValues(true)
        }
    }

    /**
     *  初始化图表显示内容
     */
    fun initLineCart(viewLineCart: LineChart) {
        viewLineCart.apply {
            description.apply {
                isEnabled =false
            }

            setDrawBorders(false)

            //无数据显示
            setDrawGridBackground(false)
            setNoDataText("没有历史记录")
            //设置不能缩放
            setScaleEnabled(false)

            axisRight.isEnabled = false
            // Pads the plot by 20 on the left, top and right and by 10 at the bottom.
            setExtraOffsets(20f, 20f, 20f, 10f)

            setAxis(this)

            setLegend(this)

        }
    }
}
