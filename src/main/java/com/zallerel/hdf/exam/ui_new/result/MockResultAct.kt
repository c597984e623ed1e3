/*
 * Shows a mock exam's result screen. onCreate reads the sheet id from the intent, builds a
 * five-column question-number grid in a loading state, wires the analysis button and the
 * observers, then asks ExamResultViewModelV2 to load the sheet result. Results reach
 * resultLiveData, whose observer is a MockResultSheetObserver built with this activity, and errors
 * come back as toasts. bindSheetInfo reads the shared sheetInfo field to fill the header texts,
 * the grid and the per-type statistics, so sheetInfo must be set before it runs. Tapping a grid
 * cell or the analysis button opens AnswerAct in result mode for the same sheet and closes this
 * screen.
 */
package com.zallerel.hdf.exam.ui_new.result

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.exam.result.listener.MockResultSheetObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.answer.BottomSheetQuestionNumAdapterV1
import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel
import com.zallerel.hdf.exam.viewmodel.ExamResultViewModelV2
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.widget.ListStateView
import kotlinx.android.synthetic.main.exam_act_result_mock.*
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class MockResultAct: BaseActivityMVVM() {

    /**
     * Both view models are scoped to this activity through ViewModelProvider and are created on
     * first access.
     */
    val mockViewModel: ExamMockViewModel by lazy {
        ViewModelProvider(this).get(ExamMockViewModel::class.java)
    }

    private val viewModel: ExamResultViewModelV2 by lazy {
        ViewModelProvider(this).get(ExamResultViewModelV2::class.java)
    }

    /**
     * Created in initQuestionNumList and handed to the adapter as its empty view, showing a
     * loading message until data arrives.
     */
    private var emptyView : ListStateView? = null

    /**
     * Assigned in initQuestionNumList during onCreate, so calling refreshQuestionList or
     * bindSheetInfo before then throws UninitializedPropertyAccessException.
     */
    private lateinit var questionNumAdapter: BottomSheetQuestionNumAdapterV1

    /**
     * Flattened copy of the sheet's questions, cleared and rebuilt on every refreshQuestionList
     * call.
     */
    private var questionList = mutableListOf<QuestionAnswer>()

    /**
     * Stays null until it is assigned, so every reader in this class goes through a safe call.
     */
    var sheetInfo: QuestionAnswerSheet? = null

    private var sheetId : String? = null

    var resultMode : Boolean = false


    /**
     * Clears first so that repeated binds do not append duplicates.
     */
    private fun refreshQuestionList(){
        questionList.clear()
        sheetInfo?.questionList?.forEach {
            questionList.addAll(getQuestionList(it))
        }
        // The adapter is given the sheet's top-level list, not the flattened questionList, and an
        // empty list when the sheet or its list is null.
        questionNumAdapter.setAnswerData(sheetInfo?.questionList ?: emptyList())
    }

    // Group questions (types 10, 11, 12) are flattened into their sub-questions
    private fun getQuestionList(question: QuestionAnswer): List<QuestionAnswer> {
        var list = mutableListOf<QuestionAnswer>()
        when (question.qstType) {
            10, 11, 12 -> {
                // A group with no sub-questions contributes nothing, so it disappears from the
                // flattened list.
                if (question.questionList.isNullOrEmpty()) {
                    return list
                }
                list.addAll(question.questionList ?: emptyList())
            }
            else -> {
                list.add(question)
            }
        }
        return list
    }

    fun bindSheetInfo() {
        refreshQuestionList()
        viewTvPaperName.text = sheetInfo?.sheetName
        // rightRate is treated as a fraction: 0.8567 becomes 85.67 and then 85.7%. Building
        // BigDecimal from the string form keeps the double's printed digits, and a null sheet
        // shows 0.0%.
        viewTvAnswerRate.text = "正确率：${BigDecimal((sheetInfo?.rightRate ?: 0.toDouble()).toString())
                .multiply(BigDecimal(100))
                .setScale(1, RoundingMode.HALF_UP)
                .toPlainString()}%"
        // answerTime is multiplied by 1000 here and divided by 1000 again in getStringTime, so
        // 3725 shows as 01:02:05.
        viewTvAnswerTime.text = "用时：${getStringTime((sheetInfo?.answerTime ?: 0L) * 1000)}"
        viewTvQuestionNum.text = "题数：${sheetInfo?.answerNum}/${sheetInfo?.totalQuestionNum}"
        // The score is rounded to a whole number, for example 89.5 becomes 90.
        viewTvScore.text =  "${sheetInfo?.let { BigDecimal(it.score.toString()).setScale(0, RoundingMode.HALF_UP).toPlainString() }}分"
        showTypeStatistics()
    }

    private fun initQuestionNumList() {
        // Five question numbers per row, scrolling vertically.
        viewQuestionResultList.layoutManager = GridLayoutManager(this,5,
            RecyclerView.VERTICAL,
            false)
        val answerConfig = AnswerConfigUtils.getAnswerConfig(0)
        // The grid's config comes from type 0 and is always in result mode, whatever the sheet
        // type is.
        answerConfig.resultMode = true
        questionNumAdapter = BottomSheetQuestionNumAdapterV1(answerConfig)
        emptyView = ListStateView(this)
        emptyView?.showLoading("正在统计数据中")
        questionNumAdapter.emptyView = emptyView
        viewQuestionResultList.adapter = questionNumAdapter
        // The tapped position is passed on as the jump index for AnswerAct.
        questionNumAdapter.setOnItemClickListener { _, _, position -> toAnalysis(position) }
    }

    private fun initAnalysisButton() {
        viewTvShowAnalysis.setOnClickListener { toAnalysis() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_result_mock)
        setToolbar(toolbar)
        setStatusBarColor(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // A missing extra leaves sheetId null, and the load call below then receives an empty
        // string.
        sheetId = intent.getStringExtra("sheetId")
        resultMode = intent.getBooleanExtra("resultMode",false)
        initQuestionNumList()
        initAnalysisButton()
        initListener()
        viewModel.loadSheetResult(sheetId?:"")
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseStatusBarColor()
    }

    fun toAnalysis(index: Int = -1) {
        // Unlike the grid, the analysis config follows the sheet's type, and it falls back to 1
        // when sheetInfo is null.
        val config = AnswerConfigUtils.getAnswerConfig(sheetInfo?.type ?: 1)
        config.resultMode = true
        startActivity(AnswerAct.newIntent(this, sheetId ?: "", config, jumpIndex = index))
        // Finishing removes this screen, so going back from AnswerAct does not return here.
        finish()
    }

    private fun getStringTime(totalMs: Long): String {
        // Integer division drops any leftover milliseconds, and hours are not wrapped, so 100
        // hours prints as 100.
        val totalSeconds = totalMs/1000
        val hours: Long = totalSeconds / 3600
        val minutes: Long = totalSeconds % 3600 / 60
        val seconds: Long = totalSeconds % 60
        // A fixed locale keeps the digits ASCII on any device.
        return String.format(Locale.CHINA,"%02d:%02d:%02d", hours, minutes, seconds)
    }

    private fun initListener() {
        // Each error message is shown as a short toast.
        viewModel.errorLiveData.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.resultLiveData.observe(this, MockResultSheetObserver(this))
    }

    /**
     * A question counts as right only when it has a non-empty answer and isRight is "Y"; fill-in
     * questions check userFillAnswer instead of userAnswer.
     */
    private fun showTypeStatistics() {
        var a1a2Num = 0
        var a1a2RightNum = 0
        var a3a4Num = 0
        var a3a4RightNum = 0
        var b1Num = 0
        var b1RightNum = 0
        var duoxuanNum = 0
        var duoxuanRightNum = 0
        var decideNum = 0
        var decideRightNum = 0
        var fillNum = 0
        var fillRightNum = 0
        // Only top-level questions are walked; types 1, 2, 3 and 7 count once each, and any other
        // type, 12 included, is not counted.
        sheetInfo?.questionList?.forEach { q ->
            when(q.qstType) {
                1 -> {//A1A2
                    a1a2Num++
                    if (!q.userAnswer.isNullOrEmpty() && q.isRight == "Y") {
                        a1a2RightNum ++
                    }
                }
                2 -> {//多选
                    duoxuanNum ++
                    if (!q.userAnswer.isNullOrEmpty() && q.isRight == "Y") {
                        duoxuanRightNum ++
                    }
                }
                3 -> {//判断题
                    decideNum ++
                    if (!q.userAnswer.isNullOrEmpty() && q.isRight == "Y") {
                        decideRightNum ++
                    }
                }
                7 -> {//填空题
                    fillNum ++
                    if (!q.userFillAnswer.isNullOrEmpty() && q.isRight == "Y") {
                        fillRightNum ++
                    }
                }
                10 -> {// A3A4
                    // For group types 10 and 11 each sub-question is counted, so a group of three
                    // adds 3 to the total.
                    q.questionList?.forEach {qu ->
                        a3a4Num ++
                        if (!qu.userAnswer.isNullOrEmpty() && qu.isRight == "Y") {
                            a3a4RightNum ++
                        }
                    }
                }
                11 -> {//B1
                    q.questionList?.forEach {qu ->
                        b1Num ++
                        if (!qu.userAnswer.isNullOrEmpty() && qu.isRight == "Y") {
                            b1RightNum ++
                        }
                    }
                }
            }
        }
        // Totals are written for every type, even when that type's row is hidden below.
        viewTvA1A2RightNum.text = "${a1a2RightNum}/${a1a2Num}"
        viewTvA3A4RightNum.text = "${a3a4RightNum}/${a3a4Num}"
        viewTvB1RightNum.text = "${b1RightNum}/${b1Num}"
        viewTvDecideRightNum.text = "${decideRightNum}/${decideNum}"
        viewTvDuoXuanRightNum.text = "${duoxuanRightNum}/${duoxuanNum}"
        viewTvFillRightNum.text = "${fillRightNum}/${fillNum}"
        // The count check guards the division against zero.
        if (a1a2Num > 0) {
            viewQuestionTypeA1A2.visibility = View.VISIBLE
            // The division is rounded to two places before scaling, so 2/3 gives 0.67, then 67.00,
            // then 67.0%.
            viewTvA1A2RightRate.text = "${BigDecimal.valueOf(a1a2RightNum.toLong()).divide(
                BigDecimal.valueOf(a1a2Num.toLong()), 2, RoundingMode.HALF_UP).multiply(BigDecimal(100)).setScale(1,RoundingMode.HALF_UP).toPlainString()}%"
        } else {
            viewQuestionTypeA1A2.visibility = View.GONE
        }
        if (a3a4Num > 0) {
            viewQuestionTypeA3A4.visibility = View.VISIBLE
            viewTvA3A4RightRate.text = "${BigDecimal.valueOf(a3a4RightNum.toLong()).divide(
                BigDecimal.valueOf(a3a4Num.toLong()), 2, RoundingMode.HALF_UP).multiply(BigDecimal(100)).setScale(1,RoundingMode.HALF_UP).toPlainString()}%"
        } else {
            viewQuestionTypeA3A4.visibility = View.GONE
        }
        if (b1Num > 0) {
            viewQuestionTypeB1.visibility = View.VISIBLE
            viewTvB1RightRate.text = "${BigDecimal.valueOf(b1RightNum.toLong()).divide(
                BigDecimal.valueOf(b1Num.toLong()), 2, RoundingMode.HALF_UP).multiply(BigDecimal(100)).setScale(1,RoundingMode.HALF_UP).toPlainString()}%"
        } else {
            viewQuestionTypeB1.visibility = View.GONE
        }
        if (decideNum > 0) {
            viewQuestionTypeDecide.visibility = View.VISIBLE
            viewTvDecideRightRate.text = "${BigDecimal.valueOf(decideRightNum.toLong()).divide(
                BigDecimal.valueOf(decideNum.toLong()), 2, RoundingMode.HALF_UP).multiply(BigDecimal(100)).setScale(1,RoundingMode.HALF_UP).toPlainString()}%"
        } else {
            viewQuestionTypeDecide.visibility = View.GONE
        }
        if (fillNum > 0) {
            viewQuestionTypeFill.visibility = View.VISIBLE
            viewTvFillRightRate.text = "${BigDecimal.valueOf(fillRightNum.toLong()).divide(
                BigDecimal.valueOf(fillNum.toLong()), 2, RoundingMode.HALF_UP).multiply(BigDecimal(100)).setScale(1,RoundingMode.HALF_UP).toPlainString()}%"
        } else {
            viewQuestionTypeFill.visibility = View.GONE
        }
        if (duoxuanNum > 0) {
            viewQuestionTypeDuoXuan.visibility = View.VISIBLE
            viewTvDuoXuanRightRate.text = "${BigDecimal.valueOf(duoxuanRightNum.toLong()).divide(
                BigDecimal.valueOf(duoxuanNum.toLong()), 2, RoundingMode.HALF_UP).multiply(BigDecimal(100)).setScale(1,RoundingMode.HALF_UP).toPlainString()}%"
        } else {
            viewQuestionTypeDuoXuan.visibility = View.GONE
        }
        // The multi-choice count is in this check, so a sheet holding only type 2 questions
        // keeps the data layout visible. The layout is only ever hidden here, never shown again.
        if (a1a2Num <=0 && a3a4Num <= 0 && decideNum <= 0 && fillNum <= 0&& b1Num <= 0 && duoxuanNum <= 0) {
            viewLayoutData.visibility = View.GONE
        }
    }


}
