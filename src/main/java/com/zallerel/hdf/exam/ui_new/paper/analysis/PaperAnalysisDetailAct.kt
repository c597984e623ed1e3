/*
 * Shows the analysis details of one exam paper, whose id comes from the launching intent. onCreate
 * wires up the list, the LiveData observers and the line chart, then calls onRefresh to ask the
 * view model to load data for that id. A pull to refresh and the empty view's retry both go back
 * through onRefresh. A result or an error clears the refresh spinner, and only a result goes on to
 * handleData, which fills the record list, the score chart and the summary texts.
 */
package com.zallerel.hdf.exam.ui_new.paper.analysis

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.AnalysisDataDetail
import com.zallerel.hdf.exam.entity.AnalysisDetail
import exam.index.analysis.binding.DayAxisValueFormatter as DayValueFormatter
import com.zallerel.hdf.exam.viewmodel.ExamPaperAnalysisDetailViewModel
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.widget.ListStateView

import java.math.BigDecimal
import java.math.RoundingMode

class PaperAnalysisDetailAct : BaseActivityMVVM() , SwipeRefreshLayout.OnRefreshListener{

    /**
     * Created on first use and scoped to this activity, so a load in progress survives
     * configuration changes.
     */
    private val viewModel : ExamPaperAnalysisDetailViewModel by lazy {
        ViewModelProvider(this).get(ExamPaperAnalysisDetailViewModel::class.java)
    }

    /**
     * Stays 0 when the intent has no "paperId" extra; that value is still passed to
     * loadAnalysisDetail unchanged.
     */
    private var paperId: Long = 0L

    private var emptyView: ListStateView? = null

    /**
     * Assigned in initListView, which onCreate runs before initListener, so handleData never sees
     * it uninitialised.
     */
    private lateinit var adapter: AnalysisDetailAdapter

    private fun initViewListener() {
        findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout)
                .setOnRefreshListener(this)
    }

    private fun setAxis(chart: LineChart) {
        chart.xAxis.run {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawLabels(true)
            textSize = 12f
            valueFormatter = DayValueFormatter()
            setAvoidFirstLastClipping(true)
            // The true flag forces exactly five evenly spaced labels, so labels need not sit on
            // the days that have data.
            setLabelCount(5, true)
        }
        chart.axisLeft.run {
            setDrawGridLines(true)
            setDrawAxisLine(false)
            // The left axis only draws grid lines; the point values drawn by each data set take
            // the place of axis labels.
            setDrawLabels(false)
            gridColor = Color.parseColor("#ececec")
            gridLineWidth = 1.5f
        }
    }

    private fun setLegend(chart: LineChart) {
        chart.legend.run {
            isEnabled = false
        }
    }

    private fun initListView() {
        findViewById<RecyclerView>(R.id.viewAnswerRecordList)
                .apply {
                    layoutManager = LinearLayoutManager(this@PaperAnalysisDetailAct,  RecyclerView.VERTICAL, false)

                    // The outer label is needed because inside apply a bare adapter would mean the
                    // RecyclerView's own property.
                    this@PaperAnalysisDetailAct.adapter = AnalysisDetailAdapter()

                    emptyView = ListStateView(this@PaperAnalysisDetailAct)
                    emptyView?.setEmptyState(true, "没查到试卷哦")
                    emptyView?.setOnRefreshListener {
                        onRefresh()
                    }
                    this@PaperAnalysisDetailAct.adapter.run {
                        setEmptyView(this@PaperAnalysisDetailAct.emptyView)
                    }

                    // Here the label picks the RecyclerView receiver, attaching the activity's
                    // adapter to the list.
                    this@apply.adapter = this@PaperAnalysisDetailAct.adapter
                }
    }

    private fun initListener() {
        // Both observers stop the spinner, so a failed load does not leave it running; the list
        // and chart are left as they were.
        viewModel.analysisDetailData().observe(this, Observer {
            findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
            handleData(it)
        })
        viewModel.errorData().observe(this, Observer {
            findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_paper_analysis_detail)

        setStatusBarColor(this, findViewById<Toolbar>(R.id.toolbar))
        setToolbar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayShowTitleEnabled(false)

        paperId = intent.getLongExtra("paperId", 0L)

        initViewListener()

        initListView();
        initListener()

        val viewLineCart = findViewById<LineChart>(R.id.viewLineCart)
        initLineCart(viewLineCart)

        // Observers added in onCreate only get values once the activity is started, so setting the
        // spinner after the request still lets the first result or error clear it.
        onRefresh()

        findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = true
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseStatusBarColor(this)
    }

    override fun onRefresh() {
        viewModel.loadAnalysisDetail(paperId)
    }

    fun handleData(data: AnalysisDetail?) {
        adapter.setNewData(data?.historyDtoList)
        val viewLineCart = findViewById<LineChart>(R.id.viewLineCart)
        // A missing detail or table becomes an empty list, so the chart still gets two empty data
        // sets.
        setChartData(viewLineCart, data?.viewTable?: listOf())
        findViewById<TextView>(R.id.viewTvMaxScore).text = data?.topScore.toString()
        // Passing through the string form rounds the decimal value rather than its binary double,
        // for example 87.25 becomes "87.3%"; a null accuracy shows "0.0%".
        findViewById<TextView>(R.id.viewTvRightRate).text = BigDecimal((data?.accuracy ?: 0.0).toString()).setScale(1, RoundingMode.HALF_UP).toPlainString().plus("%")
        findViewById<TextView>(R.id.viewTvPasses).text = data?.passNum.toString()
        findViewById<TextView>(R.id.viewTvAnswerNum).text = data?.practiceNum.toString()
        findViewById<TextView>(R.id.viewTvPaperName).text = "《${data?.boutiqueExamName}》"
    }

    private fun setChartData(chart: LineChart, list: List<AnalysisDataDetail>) {
        val averageScoreList = arrayListOf<Entry>()
        val todayScoreList = arrayListOf<Entry>()
        list.forEach {
            // Both series share the same x value per row and round y half-up to one decimal, for
            // example averageScore 72.46 gives 72.5.
            averageScoreList.add(Entry(it.day, BigDecimal(it.averageScore.toString()).setScale(1, RoundingMode.HALF_UP).toFloat()))
            todayScoreList.add(Entry(it.day, BigDecimal(it.score.toString()).setScale(1, RoundingMode.HALF_UP).toFloat()))
        }

        val averageScoreDataSet = LineDataSet(averageScoreList, "平均分")
        val todayScoreDataSet = LineDataSet(todayScoreList, "当日平均分")

        setDataSetStyle(averageScoreDataSet, ContextCompat.getColor(chart.context, R.color.exam_colorAccent))
        setDataSetStyle(todayScoreDataSet, Color.parseColor("#E57557"))

        val lineData = LineData().apply {
            addDataSet(averageScoreDataSet)
            addDataSet(todayScoreDataSet)
        }
        setLineDataStyle(lineData)
        chart.data = lineData
        chart.invalidate()

    }

    private fun setLineDataStyle(lineData: LineData) {
        lineData.run {
            // Off, so tapping a point draws no highlight.
            setHighlightEnabled(false)//点击高亮
        }
    }

    private fun setDataSetStyle(lineDataSet: LineDataSet, color: Int) {
        lineDataSet.run {
            //设置折线宽度
            lineWidth = 2.5f
            //是否空心圆点,true为空心
            setDrawCircleHole(false)
            //设置折线圆点宽度
            circleRadius = 4.5f
            //设置圆点颜色
            setCircleColor(color)
            // Draws each line as a smooth horizontal bezier curve through the points, not straight
            // segments.
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            //设置y轴数据的文字大小
            valueTextSize = 12f
            //设置折线颜色
            setColor(color)
            //设置每个值下的数字颜色
            valueTextColor = color
            // 数值保留一位小数
            valueFormatter = object : ValueFormatter() {
                // Always prints one decimal, so a whole score 80 appears as "80.0" and 72.5f stays
                // "72.5".
                override fun getFormattedValue(value: Float): String {
                    return BigDecimal(value.toString()).setScale(1, RoundingMode.HALF_UP).toPlainString()
                }
            }
            setDrawValues(true)
        }
    }

    private fun initLineCart(chart: LineChart) {
        chart.description.run {
            isEnabled = false
        }
        chart.run {
            setDrawBorders(false);
            setDrawGridBackground(false);
            setNoDataText("没有历史记录")
            // Zooming is turned off, so the chart always shows the full range of days.
            setScaleEnabled(false)
        }
        chart.axisRight.run {
            isEnabled = false
        }
        // Adds padding around the plot on the left, top, right and bottom, in that order.
        chart.setExtraOffsets(20f, 20f, 20f, 10f)
        setAxis(chart)
        setLegend(chart)
    }
}
