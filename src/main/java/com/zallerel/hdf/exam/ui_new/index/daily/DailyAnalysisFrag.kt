/*
 * Drives the exam home page's daily-practice card and study summary. onViewCreated wires the
 * clicks and six observers. onResume calls refreshData, so the summary, the collection count and
 * today's sheet state reload every time the page comes back. handleAnswerSheet keeps the latest
 * sheet in dailySheet, which the daily button reads to either open that sheet or ask the ViewModel
 * to join a new one.
 */
package com.zallerel.hdf.exam.ui_new.index.daily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.exam.daily.ui.AnswerSheetObserver
import app.exam.daily.ui.CollectNumObserver
import app.exam.daily.ui.DailyAnalysisObserver
import app.exam.daily.ui.DailyDataObserver
import app.exam.daily.ui.DailyRefreshClickListener
import app.exam.daily.ui.DailyViewModelInitializer
import app.exam.daily.ui.ErrorMessageObserver
import app.exam.daily.ui.ExamAnalysisClickListener
import app.exam.daily.ui.StartAnswerObserver
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.entity.ExamIndexAnalysisData
import com.zallerel.hdf.exam.entity.ExamIndexDailyData
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.viewmodel.ExamDailyViewModel
import kotlinx.android.synthetic.main.exam_frag_daily.*
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 考试首页的每日一练与学习概况：开始或继续今天的每日一练，收藏数，打开学习分析
 */
class DailyAnalysisFrag : BaseFragmentMVVM() {

    /**
     * Created lazily on first access in onViewCreated.
     */
    val viewModel: ExamDailyViewModel by lazy(DailyViewModelInitializer(this))

    //今天的每日一练答题卡
    private var dailySheet: QuestionAnswerSheet? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.exam_frag_daily, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewTvAnalysis.setOnClickListener(ExamAnalysisClickListener(this))
        viewTvRefresh.setOnClickListener(DailyRefreshClickListener(this))
        // A stored sheet opens AnswerAct with its id and answer config 3. With no sheet, the
        // ViewModel is asked to join instead, so a click before the sheet state has arrived also
        // goes to joinExam.
        viewBtnDaily.setOnClickListener {
            dailySheet?.let {
                startActivity(AnswerAct.newIntent(requireContext(), it.id, AnswerConfigUtils.getAnswerConfig(3)))
            } ?: viewModel.joinExam()
        }
        // Observers are attached in onViewCreated, which runs before onResume, so the first
        // refreshData already has listeners.
        viewModel.getAnalysisResult().observe(viewLifecycleOwner, DailyAnalysisObserver(this))
        viewModel.getDailyResult().observe(viewLifecycleOwner, DailyDataObserver(this))
        viewModel.getCollectNumResult().observe(viewLifecycleOwner, CollectNumObserver(this))
        viewModel.getDailyState().observe(viewLifecycleOwner, AnswerSheetObserver(this))
        viewModel.getChapterResultError().observe(viewLifecycleOwner, ErrorMessageObserver(this))
        viewModel.getChapterGenerateResult().observe(viewLifecycleOwner, StartAnswerObserver(this))
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    fun <VM : BaseViewModel> obtainViewModel(c: Class<VM>): VM = setViewModel(c)

    /**
     * Runs on every onResume, so returning from an answer screen reloads the summary, the count
     * and the sheet state.
     */
    fun refreshData() {
        viewModel.getAnalysisData()
        viewModel.getCollectNum()
        viewModel.getDailySignState()
    }

    fun handleAnalysisData(data: ExamIndexAnalysisData) {
        viewTvAnswerNum.text = "做题 ${data.answerNum} 道"
        // rightRate is a fraction: 0.8567 becomes 85.67, which rounds half-up to one decimal and
        // shows as 正确率 85.7%.
        viewTvRightRate.text = "正确率 ${BigDecimal(data.rightRate * 100).setScale(1, RoundingMode.HALF_UP)}%"
        viewTvAnswerDays.text = "学习 ${data.answerDays} 天"
    }

    fun handleDailyData(data: ExamIndexDailyData) {
        viewTvDailyInfo.text = "今日 ${data.questionNum} 题，${data.joinNum} 人已参加"
    }

    fun handleAnswerSheet(sheet: QuestionAnswerSheet?) {
        dailySheet = sheet
        // finishAnswerTime above zero marks a handed-in sheet. A value of 0 or less means the
        // sheet is still open, and the label offers to continue.
        viewBtnDaily.text = when {
            sheet == null -> "开始练习"
            sheet.finishAnswerTime > 0 -> "查看结果"
            else -> "继续练习"
        }
    }

    fun setLoading(loading: Boolean) {
        // A disabled view does not fire its click listener, so refresh cannot be started again
        // while a load is running.
        viewTvRefresh.isEnabled = !loading
    }
}
