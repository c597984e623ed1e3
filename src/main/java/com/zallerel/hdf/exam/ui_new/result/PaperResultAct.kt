/*
 * Result page for a finished premium paper: it loads the answer sheet named by the "sheetId"
 * extra, shows its name, score, right rate and answered count, fills a five-column grid of
 * question numbers, and shows the user's ranking among all takers. Two ViewModels split the work:
 * resultViewModel delivers the sheet, which is stored in answerSheet and drawn by refreshResult,
 * or an error, and viewModel delivers ranking data to showResultData. Tapping a number or the
 * analysis button replaces this screen with AnswerAct in result mode.
 */
package com.zallerel.hdf.exam.ui_new.result

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exam.result.listener.PaperResultDataObserver
import app.exam.result.listener.PaperResultErrorObserver
import app.exam.result.listener.PaperResultRetryClickListener
import app.exam.result.listener.PaperResultSheetObserver
import app.exam.result.listener.PaperResultViewModelProvider
import app.exam.result.listener.PaperViewModelProvider
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.entity.PaperResultData
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.answer.BottomSheetQuestionNumAdapterV1
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 精品试卷的答题结果：交卷、得分与正确率、全部考生的成绩（排名、平均分、最高分），题号进入解析，可重新加载
 */
class PaperResultAct : BaseActivityMVVM() {

    val viewModel by lazy(PaperViewModelProvider(this))

    private val resultViewModel by lazy(PaperResultViewModelProvider(this))

    var answerSheet: QuestionAnswerSheet? = null

    private var sheetId: String? = null

    private lateinit var questionNumAdapter: BottomSheetQuestionNumAdapterV1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_result_paper)
        sheetId = intent.getStringExtra("sheetId")
        findViewById<RecyclerView>(R.id.viewQuestionResultList).layoutManager = GridLayoutManager(this, 5)
        // The grid adapter uses answer config 2 switched to result mode, and a tap on a number
        // opens the analysis at that position.
        questionNumAdapter = BottomSheetQuestionNumAdapterV1(AnswerConfigUtils.getAnswerConfig(2).apply { resultMode = true })
        questionNumAdapter.setOnItemClickListener { _, _, position -> toAnalysis(position) }
        findViewById<RecyclerView>(R.id.viewQuestionResultList).adapter = questionNumAdapter
        findViewById<TextView>(R.id.viewTvAgain).setOnClickListener(PaperResultRetryClickListener(this))
        findViewById<TextView>(R.id.viewTvShowAnalysis).setOnClickListener { toAnalysis() }
        resultViewModel.resultLiveData.observe(this, PaperResultSheetObserver(this))
        resultViewModel.errorLiveData.observe(this, PaperResultErrorObserver(this))
        viewModel.getPersonDataResult().observe(this, PaperResultDataObserver(this))
        reload()
    }

    fun reload() {
        // A missing extra is sent as an empty id.
        resultViewModel.loadSheetResult(sheetId ?: "")
    }

    fun refreshResult() {
        val sheet = answerSheet ?: return
        findViewById<TextView>(R.id.viewTvPaperName).text = sheet.sheetName
        findViewById<TextView>(R.id.viewTvScore).text = "得分：${sheet.score}"
        // Going through the string form keeps the double's printed digits before scaling, so a
        // rightRate of 0.8567 becomes 85.67, rounds half-up to 85.7 and shows "85.7%".
        findViewById<TextView>(R.id.viewTvRightRate).text = BigDecimal(sheet.rightRate.toString()).multiply(BigDecimal(100))
            .setScale(1, RoundingMode.HALF_UP).toPlainString() + "%"
        findViewById<TextView>(R.id.viewTvAnswerNum).text = "答题：${sheet.answerNum}/${sheet.totalQuestionNum}"
        // A sheet without a question list empties the grid.
        questionNumAdapter.setAnswerData(sheet.questionList ?: emptyList())
    }

    fun showResultData(data: PaperResultData?) {
        // A null ranking payload leaves the previous texts unchanged.
        data ?: return
        findViewById<TextView>(R.id.viewTvCurrentRanking).text = "排名：${data.ranking}/${data.studentNum}"
        findViewById<TextView>(R.id.viewTvAverageScore).text = "平均分：${data.averageScore}"
        findViewById<TextView>(R.id.viewTvMaxScore).text = "最高分：${data.topScore}"
    }

    /**
     * The default index of -1 is used by the analysis button, while grid taps pass the tapped
     * position; finish removes this page, so going back does not return to it.
     */
    private fun toAnalysis(index: Int = -1) {
        val config = AnswerConfigUtils.getAnswerConfig(2)
        config.resultMode = true
        startActivity(AnswerAct.newIntent(this, sheetId ?: "", config, jumpIndex = index))
        finish()
    }
}
