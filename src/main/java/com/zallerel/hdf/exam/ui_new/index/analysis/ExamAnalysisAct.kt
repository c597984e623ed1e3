/*
 * Shows a learning-analysis screen with a banner, three 30-day line charts, and the strongest and
 * weakest chapters. onCreate binds the layout and toolbar, then registers one observer per
 * ViewModel result, and only then fires the three requests, so every reply has a listener built
 * with this activity. The public show* methods take the received values and write them into views.
 * All three charts go through showChart, which styles the chart and lays the values out so the
 * last one sits on day 30.
 */
package com.zallerel.hdf.exam.ui_new.index.analysis

import android.os.Bundle
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.ExamAnalysis
import com.zallerel.hdf.exam.entity.ExamAnalysisSuggest
import com.zallerel.hdf.exam.viewmodel.ExamAnalysisViewModel
import com.zallerel.module_public.entity.BannerEntity
import exam.index.analysis.binding.AnalysisObserver
import exam.index.analysis.binding.AnalysisViewModelProvider
import exam.index.analysis.binding.BannerImageAdapter
import exam.index.analysis.binding.BannerItemClickListener
import exam.index.analysis.binding.BannerListObserver
import exam.index.analysis.binding.DayAxisValueFormatter
import exam.index.analysis.binding.PercentValueFormatter
import exam.index.analysis.binding.SuggestObserver
import exam.index.analysis.binding.SuggestTextObserver
import kotlinx.android.synthetic.main.exam_act_analysis.*

/**
 * 学习分析：banner，近 30 天的累计正确率、每日正确率、每日做题数，以及优势与薄弱章节
 */
class ExamAnalysisAct : BaseActivityMVVM() {

    // Built by the provider only on first access, which is the first observe call in onCreate.
    private val viewModel: ExamAnalysisViewModel by lazy(AnalysisViewModelProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_analysis)
        setToolbar(toolbar)
        viewXBanner.loadImage(BannerImageAdapter)
        viewXBanner.setOnItemClickListener(BannerItemClickListener)
        // Observers are attached before any request goes out, so no reply is emitted without a
        // listener. Each observer is bound to this activity's lifecycle and only delivers while
        // the activity is started.
        viewModel.getBannerResult().observe(this, BannerListObserver<List<BannerEntity>>(this))
        viewModel.getAnalysisResult().observe(this, AnalysisObserver<ExamAnalysis>(this))
        viewModel.getAnalysisSuggestResult().observe(this, SuggestObserver<ExamAnalysisSuggest>(this))
        viewModel.getAnalysisSuggestError().observe(this, SuggestTextObserver<String>(this))
        viewModel.getBanner()
        viewModel.getAnalysis()
        viewModel.getSuggestResult()
    }

    fun showBanners(list: List<BannerEntity>) {
        viewXBanner.setBannerData(R.layout.home_item_banner, list)
    }

    fun showAnswerAll(rates: List<Double>?) = showChart(viewChartAnswerAll, rates.orEmpty(), PercentValueFormatter())

    fun showEveryday(rates: List<Double>?) = showChart(viewChartEveryday, rates.orEmpty(), PercentValueFormatter())

    // The anonymous formatter overrides nothing, so counts are labelled with the base
    // ValueFormatter's default text rather than as percentages.
    fun showEverydayList(counts: List<Int>?) = showChart(viewChartEverydayList, counts.orEmpty(), object : ValueFormatter() {})

    fun showAdvantage(chapter: String?) {
        // A null chapter shows 暂无 instead of the word null.
        viewTvAdvantage.text = "优势章节：${chapter ?: "暂无"}"
    }

    fun showInferiority(chapter: String?) {
        viewTvInferiority.text = "薄弱章节：${chapter ?: "暂无"}"
    }

    fun showAdvantageList(chapters: List<String>?) {
        // A null list becomes empty text, and two chapters A and B show as A、B.
        viewTvAdvantageList.text = chapters.orEmpty().joinToString("、")
    }

    fun showInferiorityList(chapters: List<String>?) {
        viewTvInferiorityList.text = chapters.orEmpty().joinToString("、")
    }

    //第 30 天为今天
    private fun showChart(chart: LineChart, values: List<Number>, formatter: ValueFormatter) {
        // Styling is applied even when there is no data, so an empty chart still shows the no-data
        // text and the bottom day axis.
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.setNoDataText("没有答题记录")
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.valueFormatter = DayAxisValueFormatter()
        // An empty list leaves chart.data untouched and stops here.
        if (values.isEmpty()) {
            return
        }
        // Right-aligns the values on a 30-day axis. With 5 values, offset is 25 and the entries
        // get x = 26, 27, 28, 29, 30, so the last value lands on day 30.
        val offset = 30 - values.size
        val dataSet = LineDataSet(values.mapIndexed { index, value -> Entry((offset + index + 1).toFloat(), value.toFloat()) }, "")
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet.valueFormatter = formatter
        // A fresh LineData replaces the old one, and invalidate forces a redraw with it.
        chart.data = LineData().also { it.addDataSet(dataSet) }
        chart.invalidate()
    }
}
