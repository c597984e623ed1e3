/*
 * Shows the result of one chapter practice sheet. onCreate reads the sheet id from the intent,
 * builds the question-number grid, the analysis link, the LiveData observers and the line chart,
 * then asks the view model to load the result. showSheetInfo reads the public sheetInfo field, so
 * that field must be set before it is called; it then fills the header texts, the grid and the
 * per-type correct counts. A separate list of weekly rates is padded to seven points and drawn as
 * a chart. Tapping a grid cell or the analysis text opens the answer screen in result mode and
 * closes this screen.
 */
package com.zallerel.hdf.exam.ui_new.result

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import app.exam.result.listener.ChapterSheetObserver
import app.exam.result.listener.IntegerValueFormatter
import app.exam.result.listener.PercentValueFormatter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.answer.BottomSheetQuestionNumAdapterV1
import com.zallerel.hdf.exam.viewmodel.ExamResultViewModelV2
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.widget.ListStateView
import com.blankj.utilcode.util.SizeUtils
import kotlinx.android.synthetic.main.exam_act_result_chapter.*
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * 章节练习结果详情页面
 */
class ChapterResultAct : BaseActivityMVVM() {

    /**
     * Created lazily on first access and scoped to this activity through ViewModelProviders, so it
     * outlives configuration changes.
     */
    val viewModel: ExamResultViewModelV2 by lazy {
        ViewModelProviders.of(this).get(ExamResultViewModelV2::class.java)
    }

    /**
     * Set from outside this class before showSheetInfo runs; every reader uses safe calls, so a
     * null sheet yields zero counts and header texts such as "题数：null".
     */
    var sheetInfo: QuestionAnswerSheet? = null

    /**
     * Assigned in initQuestionList, which onCreate runs before any data can arrive;
     * handleQuestionData would throw if called first.
     */
    private lateinit var questionNumAdapter: BottomSheetQuestionNumAdapterV1

    /**
     * Shown by the adapter while the grid is empty; its text is later replaced by values from
     * stateText.
     */
    private var emptyView: ListStateView? = null

    /**
     * Null when the extra is missing; the empty string is then passed both to loadSheetResult and
     * to AnswerAct.
     */
    private var sheetId: String? = null

    /**
     * Flattened copy rebuilt by handleQuestionData; only its size is read here, to choose the grid
     * height.
     */
    private var questionList: MutableList<QuestionAnswer> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_result_chapter)
        setToolbar(toolbar)
        setStatusBarColor(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        sheetId = intent.getStringExtra("sheetId")
        // Views and the adapter are set up before observers are registered and before the load
        // starts, so data arriving from the view model finds them ready.
        initQuestionList()
        initAnalysisClick()
        initListener()
        initLineChart()
        viewModel.loadSheetResult(sheetId ?: "")
    }

    fun showSheetInfo() {
        handleQuestionData()
        viewTvPaperName.text = sheetInfo?.sheetName
        // rightRate is treated as a fraction: 0.8567 becomes 85.67, then "85.7%"; going through
        // toString avoids the binary noise of BigDecimal(double), and a null rate shows "0.0%".
        viewTvRightRate.text = BigDecimal((sheetInfo?.rightRate ?: 0.0).toString())
            .multiply(BigDecimal(100))
            .setScale(1, RoundingMode.HALF_UP).toPlainString().toString() + "%"
        // answerTime is in seconds and getStringTime expects milliseconds, so 3725 becomes
        // "01:02:05".
        viewTvAnswerTime.text = "用时：${getStringTime((sheetInfo?.answerTime
            ?: 0L) * 1000)}"
        viewTvQuestionNum.text = "题数：${sheetInfo?.totalQuestionNum}"
        viewTvAnswerNum.text = "答题：${sheetInfo?.answerNum}"
        showQuestionTypeStats()
    }

    private fun initQuestionList() {
        // Five cells per row.
        viewQuestionResultList.layoutManager = GridLayoutManager(this, 5, RecyclerView.VERTICAL, false)
        val answerConfig = AnswerConfigUtils.getAnswerConfig(0)
        // Result mode is switched on for the grid's config, and toAnalysis applies the same
        // setting.
        answerConfig.resultMode = true
        questionNumAdapter = BottomSheetQuestionNumAdapterV1(answerConfig)
        emptyView = ListStateView(this)
        emptyView?.setStateText("正在统计数据中")
        questionNumAdapter.setEmptyView(emptyView)
        viewQuestionResultList.adapter = questionNumAdapter
        // The tapped position is forwarded as the jump index for the answer screen.
        questionNumAdapter.setOnItemClickListener { _, _, position -> toAnalysis(position) }
    }

    /**
     * 初始化
     */
    private fun initLineChart() {
        viewLineCart.description.isEnabled = false
        // 关闭图表边框
        viewLineCart.setDrawBorders(false)
        viewLineCart.setDrawGridBackground(false)
        viewLineCart.setNoDataText("没有历史记录")
        // With scaling off, the visible range is fixed only by setChartData.
        viewLineCart.setScaleEnabled(false)
        // 隐藏右侧y轴
        viewLineCart.axisRight.run {
            isEnabled = false
        }
        // Extra padding, in dp, for left, top, right and bottom, so point value labels are not
        // clipped.
        viewLineCart.setExtraOffsets(20f, 20f, 20f, 10f)
        setupXAxis()
        hideLegend()
    }

    private fun initAnalysisClick() {
        viewTvShowAnalysis.setOnClickListener { toAnalysis() }
    }

    /**
     * 设置x轴
     */
    private fun setupXAxis() {
        viewLineCart.xAxis.run {
            // 将XAxis放置在底部
            position = XAxis.XAxisPosition.BOTTOM
            // 关闭轴线
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawLabels(true)
            // 设置字体大小
            textSize = 12f
            setAvoidFirstLastClipping(false)
            // 设置刻度个数
            setLabelCount(7, true)
            // Keeps labels on whole x positions, since points sit at x = 1, 2, 3 and so on.
            granularity = 1f
        }
        viewLineCart.axisLeft.run {
            setDrawGridLines(true)
            setDrawAxisLine(false)
            // 不画左边Y轴刻度
            this.setDrawLabels(false)
            // 设置网格颜色
            this.gridColor = Color.parseColor("#ececec")
            this.gridLineWidth = 1.5F
        }
    }

    private fun hideLegend() {
        viewLineCart.legend.isEnabled = false
    }

    /**
     * Counts only answered questions, by type: 1, 2 and 3 check userAnswer, 7 checks
     * userFillAnswer, and 10 and 11 count each sub-question. A question is right only when isRight
     * is exactly "Y"; other types are ignored.
     */
    private fun showQuestionTypeStats() {
        var a1a2RightSize = 0
        var a1a2Size = 0
        var a3a4RightSize = 0
        var a3a4Size = 0
        var b1RightSize = 0
        var b1Size = 0
        var decideRightSize = 0
        var decideSize = 0
        var duoXuanRightSize = 0
        var duoXuanSize = 0
        var fillRightSize = 0
        var fillSize = 0
        sheetInfo?.questionList?.forEach { questionAnswer ->
            when (questionAnswer.qstType) {
                1 -> {
                    if (!questionAnswer.userAnswer.isNullOrEmpty()) {
                        a1a2Size++
                        if (questionAnswer.isRight == "Y") a1a2RightSize++
                    }
                }
                2 -> {
                    if (!questionAnswer.userAnswer.isNullOrEmpty()) {
                        duoXuanSize++
                        if (questionAnswer.isRight == "Y") duoXuanRightSize++
                    }
                }
                3 -> {
                    if (!questionAnswer.userAnswer.isNullOrEmpty()) {
                        decideSize++
                        if (questionAnswer.isRight == "Y") decideRightSize++
                    }
                }
                7 -> {
                    if (!questionAnswer.userFillAnswer.isNullOrEmpty()) {
                        fillSize++
                        if (questionAnswer.isRight == "Y") fillRightSize++
                    }
                }
                10 -> {
                    // return@inner skips only the current sub-question, not the rest of the group.
                    questionAnswer.questionList?.forEach inner@{ stem ->
                        if (stem.userAnswer.isNullOrEmpty()) return@inner
                        a3a4Size++
                        if (stem.isRight == "Y") a3a4RightSize++
                    }
                }
                11 -> {
                    questionAnswer.questionList?.forEach inner@{ stem ->
                        if (stem.userAnswer.isNullOrEmpty()) return@inner
                        b1Size++
                        if (stem.isRight == "Y") b1RightSize++
                    }
                }
            }
        }
        viewTvA1A2RightNum.text = "$a1a2RightSize/$a1a2Size"
        viewTvA3A4RightNum.text = "$a3a4RightSize/$a3a4Size"
        viewTvB1RightNum.text = "$b1RightSize/$b1Size"
        viewTvDecideRightNum.text = "$decideRightSize/$decideSize"
        viewTvDuoXuanRightNum.text = "$duoXuanRightSize/$duoXuanSize"
        viewTvFillRightNum.text = "$fillRightSize/$fillSize"

        // A type with no answered questions hides its row, which also avoids dividing by zero. The
        // ratio is rounded to two decimals before scaling, so 2/3 gives 0.67, then 67.00, then
        // "67.0%".
        if (a1a2Size<=0){
            viewQuestionTypeA1A2.visibility = View.GONE
        }else{
            viewTvA1A2RightRate.text = BigDecimal.valueOf(a1a2RightSize.toLong())
                .divide(BigDecimal.valueOf(a1a2Size.toLong()), 2, RoundingMode.HALF_UP).multiply(BigDecimal(100))
                .setScale(1, RoundingMode.HALF_UP).toPlainString() + "%"
        }

        if (a3a4Size<=0){
            viewQuestionTypeA3A4.visibility = View.GONE
        }else{
            viewTvA3A4RightRate.text = BigDecimal.valueOf(a3a4RightSize.toLong())
                .divide(BigDecimal.valueOf(a3a4Size.toLong()), 2, RoundingMode.HALF_UP).multiply(BigDecimal(100))
                .setScale(1, RoundingMode.HALF_UP).toPlainString() + "%"
        }

        if (duoXuanSize<=0){
            viewQuestionTypeDuoXuan.visibility = View.GONE
        }else{
            viewQuestionTypeDuoXuan.visibility = View.VISIBLE
            viewTvDuoXuanRightRate.text = BigDecimal.valueOf(duoXuanRightSize.toLong())
                .divide(BigDecimal.valueOf(duoXuanSize.toLong()), 2, RoundingMode.HALF_UP).multiply(BigDecimal(100))
                .setScale(1, RoundingMode.HALF_UP).toPlainString() + "%"
        }
        if (decideSize<=0){
            viewQuestionTypeDecide.visibility = View.GONE
        }else{
            viewTvDecideRightRate.text = BigDecimal.valueOf(decideRightSize.toLong())
                .divide(BigDecimal.valueOf(decideSize.toLong()), 2, RoundingMode.HALF_UP).multiply(BigDecimal(100))
                .setScale(1, RoundingMode.HALF_UP).toPlainString() + "%"
        }
        if (fillSize<=0){
            viewQuestionTypeFill.visibility = View.GONE
        }else{
            viewTvFillRightRate.text = BigDecimal.valueOf(fillRightSize.toLong())
                .divide(BigDecimal.valueOf(fillSize.toLong()), 2, RoundingMode.HALF_UP).multiply(BigDecimal(100))
                .setScale(1, RoundingMode.HALF_UP).toPlainString() + "%"
        }
        if (b1Size<=0){
            viewQuestionTypeB1.visibility = View.GONE
        }else{
            viewTvB1RightRate.text = BigDecimal.valueOf(b1RightSize.toLong())
                .divide(BigDecimal.valueOf(b1Size.toLong()), 2, RoundingMode.HALF_UP).multiply(BigDecimal(100))
                .setScale(1, RoundingMode.HALF_UP).toPlainString() + "%"
        }

    }

    private fun initListener() {
        // Each error message from the view model is shown as a short toast.
        viewModel.errorLiveData.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        // Sheet results go to ChapterSheetObserver, which is given this activity.
        viewModel.resultLiveData.observe(this, ChapterSheetObserver(this))
        viewModel.stateText.observe(this, Observer {
            emptyView?.setStateText(it)
        })
        viewModel.weekRightRate.observe(this, Observer {
            setWeekRate(it)
        })
    }

    /**
     * Each value becomes a point at x = index + 1, so [0.5, 0.8] gives (1, 0.5) and (2, 0.8).
     */
    private fun setChartData(list: List<Double>) {
        val entryList = mutableListOf<Entry>()
        list.forEachIndexed { index, item ->
            val y = item
            entryList.add(Entry(BigDecimal.valueOf(index.toLong()).add(BigDecimal(1)).toFloat(), y.toFloat()))
        }

        val lineDataSet = LineDataSet(entryList, "")
        // Formats x labels as integers, since x positions are whole numbers.
        viewLineCart.xAxis.valueFormatter = IntegerValueFormatter()

        setDataSetStyle(lineDataSet)

        val data = LineData().also {
            it.addDataSet(lineDataSet)
        }
        setLineDataStyle(data)
        viewLineCart.data = data
        viewLineCart.invalidate()
        // Called after the data is set, as the chart requires; it keeps at most seven x units on
        // screen.
        viewLineCart.setVisibleXRangeMaximum(7F)
        // A scale factor of 1 on both axes leaves the current zoom unchanged.
        viewLineCart.zoom(1f, 1f, 0f, 0f)
    }

    // 近七天正确率，不足七个补 0
    fun setWeekRate(list: List<Double>) {
        val result = mutableListOf<Double>()
        result.addAll(list)
        val size = list.size
        if (size < 7) {
            val emptyList = mutableListOf<Double>()
            // Runs 7 - size times.
            for (i in 1..7 - size) {
                emptyList.add(0.0)
            }
            result.addAll(emptyList)
        }
        setChartData(result.toList())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with setStatusBarColor, which onCreate calls.
        releaseStatusBarColor()
    }

    /**
     * Defaults to -1 when opened from the analysis text. The config is rebuilt with result mode
     * on, and finish() removes this screen, so going back does not return here.
     */
    fun toAnalysis(index: Int = -1) {
        val answerConfig = AnswerConfigUtils.getAnswerConfig(0)
        answerConfig.resultMode = true
        AnswerAct.newIntent(this, sheetId ?: "", answerConfig,
                jumpIndex = index).apply { startActivity(this) }
        finish()
    }

    /**
     * Integer division drops any part of a second, and hours are not wrapped at 24, so 90000
     * seconds gives "25:00:00".
     */
    private fun getStringTime(cost: Long): String {
        val seconds = cost / 1000
        val hour = seconds / 3600
        val min = seconds % 3600 / 60
        val s = seconds % 60
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, s)
    }

    /**
     * Flattens groups to count individual questions; above 300, the grid height is fixed at 500
     * dp. The adapter still receives the unflattened sheet list.
     */
    private fun handleQuestionData() {
        questionList.clear()
        sheetInfo?.questionList?.forEach {
            questionList.addAll(getQuestionList(it))
        }
        if (questionList.size > 300) {
            viewQuestionResultList.layoutParams.height = SizeUtils.dp2px(500F)
        }
        questionNumAdapter.setAnswerData(sheetInfo?.questionList ?:listOf())
    }

    /**
     * Types 10, 11 and 12 are replaced by their sub-questions, so a group with a null or empty
     * list contributes nothing. Every other type is kept as a single entry.
     */
    private fun getQuestionList(questionAnswer: QuestionAnswer): MutableList<QuestionAnswer> {
        val questionList = mutableListOf<QuestionAnswer>()
        when (questionAnswer.qstType) {// 1-单选 2-多选 3-判断 7-填空 10-A3A4 11-B1
            11, 10 -> questionAnswer.run {
                if (this.questionList.isNullOrEmpty()) return@run
                questionList.addAll(this.questionList ?: mutableListOf())
            }
            12 -> questionAnswer.run {
                if (this.questionList.isNullOrEmpty()) return@run
                questionList.addAll(this.questionList ?: mutableListOf())
            }
            else -> {
                questionList.add(questionAnswer)
            }
        }
        return questionList
    }

    private fun setLineDataStyle(data: LineData) {
        // Stops taps from highlighting points.
        data.setHighlightEnabled(false)
    }

    private fun setDataSetStyle(it: LineDataSet) = it.run {
        lineWidth = 2.5f
        circleRadius = 4.5f

        setDrawCircleHole(false)
        setCircleColor(ContextCompat.getColor(this@ChapterResultAct, R.color.exam_colorAccent))
        // Draws smoothed curves between points.
        mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        // text size of values
        valueTextSize = 12f
        setColor(ContextCompat.getColor(this@ChapterResultAct, R.color.exam_colorAccent))
        setValueTextColor(ContextCompat.getColor(this@ChapterResultAct, R.color.exam_colorAccent))
        // Point labels are shown through PercentValueFormatter.
        valueFormatter = PercentValueFormatter()
        setDrawValues(true)
    }
}
