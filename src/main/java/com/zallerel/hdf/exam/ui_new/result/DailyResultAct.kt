/*
 * Shows the result of one answered sheet. The sheet id comes from the launching intent and is
 * passed to ExamResultViewModelV2 to load. Its resultLiveData is handed to
 * DailyResultSheetObserver, and errors are shown as toasts. handleSheetInfo renders whatever is in
 * sheetInfo: the overall rate, time, counts, a per-type right/total table and a five-column grid
 * of question numbers. Tapping the analysis button or a grid cell opens AnswerAct in result mode
 * and closes this screen.
 */
package com.zallerel.hdf.exam.ui_new.result

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.exam.result.listener.DailyResultSheetObserver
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
import com.zallerel.hdf.exam.viewmodel.ExamDailyResultViewModel
import com.zallerel.hdf.exam.viewmodel.ExamResultViewModelV2
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.widget.ListStateView
import kotlinx.android.synthetic.main.exam_act_result_daily.*
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class DailyResultAct: BaseActivityMVVM() {
    /**
     * Created lazily on first call to getDailyViewModel; nothing in this class reads it.
     */
    private val dailyViewModelDelegate = lazy { ViewModelProvider(this).get(ExamDailyResultViewModel::class.java) }
    /**
     * This is the view model used here for loading the sheet and for error and result observation.
     */
    private val viewModelDelegate = lazy { ViewModelProvider(this).get(ExamResultViewModelV2::class.java) }

    lateinit var questionNumAdapter: BottomSheetQuestionNumAdapterV1
    private var emptyView: ListStateView? = null
    /**
     * Null when the intent has no "sheetId" extra; callers then substitute an empty string.
     */
    private var sheetId:String? = null

    /**
     * Flat list rebuilt by handleQuestionData on every render, with group questions replaced by
     * their sub-questions.
     */
    private val questionList = mutableListOf<QuestionAnswer>()
    /**
     * Must be assigned before handleSheetInfo runs, because that method reads only this field.
     */
    var sheetInfo: QuestionAnswerSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_result_daily)
        setToolbar(toolbar)
        setStatusBarColor(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The adapter and observers are set up before the load starts, so the lateinit adapter
        // exists whenever a result arrives and handleSheetInfo uses it.
        sheetId = intent.getStringExtra("sheetId")
        initBottomSheetQuestionNum()
        initViewListener()
        initListener()
        getViewModel().loadSheetResult(sheetId?:"")
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseStatusBarColor()
    }

    private fun initViewListener(){
        viewTvShowAnalysis.setOnClickListener { toAnalysis() }
    }

    /**
     * With the default of -1 (the analysis button), no specific question is requested. A grid tap
     * passes the tapped position. The activity finishes, so Back from the analysis does not return
     * here.
     */
    fun toAnalysis(position:Int = -1){
        val answerConfig = AnswerConfigUtils.getAnswerConfig(3)
        answerConfig.resultMode = true
        startActivity(AnswerAct.newIntent(this,sheetId?:"", answerConfig, jumpIndex = position))
        finish()
    }

    private fun initBottomSheetQuestionNum() {
        // The grid uses five question numbers per row.
        viewQuestionResultList.layoutManager = GridLayoutManager(this, 5, RecyclerView.VERTICAL, false)
        val answerConfig = AnswerConfigUtils.getAnswerConfig(0)
        answerConfig.resultMode = true
        questionNumAdapter = BottomSheetQuestionNumAdapterV1(answerConfig)
        emptyView = ListStateView(this)
        // The loading text stays visible as the adapter's empty view until setAnswerData supplies
        // items.
        emptyView?.showLoading("正在统计数据中")
        questionNumAdapter.emptyView = emptyView
        viewQuestionResultList.adapter = questionNumAdapter

        // The position counts top-level entries of sheetInfo.questionList, because that
        // unflattened list is what the adapter receives.
        questionNumAdapter.setOnItemClickListener { _, _, position ->
            toAnalysis(position)
        }
    }

    fun initListener(){
        getViewModel().errorLiveData.observe(this, Observer<String> {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        getViewModel().resultLiveData.observe(this, DailyResultSheetObserver(this))
    }

    fun handleSheetInfo(){
        handleQuestionData()
        viewTvPaperName.text = sheetInfo?.sheetName
        // rightRate goes through its string form, so BigDecimal sees the printed decimal rather
        // than the binary double. For example, 0.8567 becomes 85.67 and then "85.7%". A null rate
        // shows "0.0%".
        viewTvRightRate.text = "${(BigDecimal((sheetInfo?.rightRate?:0.0).toString()).multiply(BigDecimal(100)).setScale(1,RoundingMode.HALF_UP).toPlainString())}%"
        // answerTime is multiplied by 1000 because getStringTime expects milliseconds.
        viewTvAnswerTime.text = "用时：${getStringTime((sheetInfo?.answerTime?:0L)*1000)}"
        viewTvQuestionNum.text = "题数：${sheetInfo?.totalQuestionNum}"
        viewTvAnswerNum.text = "答题：${sheetInfo?.answerNum}"

        setQuestionTypeNum()
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds. For example, 3725000 gives
     * "01:02:05". Hours are not wrapped at 24 and can exceed two digits.
     */
    private fun getStringTime(cc_time: Long): String {
        val hour: Long = cc_time / 1000 / 3600
        val minute: Long = cc_time / 1000 % 3600 / 60
        val second: Long = cc_time / 1000 % 60
        return String.format(Locale.CHINA,"%02d:%02d:%02d", hour, minute, second)
    }

    /**
     * Group types 10, 11 and 12 expand to their sub-questions, and a null or empty sub-list
     * contributes nothing. Every other type contributes the question itself.
     */
    private fun getQuestionList(answer: QuestionAnswer):List<QuestionAnswer>{
        val list = mutableListOf<QuestionAnswer>()
        when(answer.qstType){
            10,11-> {//A3/A4,B1
                if (answer.questionList?.isEmpty() != false) return list
                list.addAll(answer.questionList ?:emptyList())
            }
            12->{
                if (answer.questionList?.isEmpty() != false) return list
                list.addAll(answer.questionList ?:emptyList())
            }
            else->{
                list.add(answer)
            }
        }
        return list
    }

    /**
     * Tallies right/total per question type. A question counts as right only when it has a
     * non-empty answer and isRight equals "Y". Fill-in questions check userFillAnswer instead of
     * userAnswer. Groups 10 and 11 count each sub-question. Any other type, including 12, is not
     * counted at all.
     */
    private fun setQuestionTypeNum(){
        var a1a2Total = 0
        var a1a2Right = 0
        var a3a4Total = 0
        var a3a4Right = 0
        var b1Total = 0
        var b1Right = 0
        var decideTotal = 0
        var decideRight = 0
        var fillTotal = 0
        var fillRight = 0
        var duoXuanTotal = 0
        var duoXuanRight = 0
        // question types: 1 A1/A2, 10 A3/A4, 11 B1, 3 judge, 7 fill-in, 2 multiple choice
        sheetInfo?.questionList?.forEach {
            // A null sheetInfo or question list leaves every tally at zero.
            when (it.qstType) {
                1 -> {
                    a1a2Total++
                    if (!it.userAnswer.isNullOrEmpty() && it.isRight == "Y") {
                        a1a2Right++
                    }
                }

                // The group itself adds nothing to the total, so a group with a null sub-list is
                // skipped entirely.
                10 -> {
                    val list = it.questionList
                    list?.forEach { subQuestion ->
                        a3a4Total++
                        if (!subQuestion.userAnswer.isNullOrEmpty() && subQuestion.isRight == "Y") {
                            a3a4Right++
                        }
                    }
                }

                11 -> {
                    val list = it.questionList
                    list?.forEach { subQuestion ->
                        b1Total++
                        if (!subQuestion.userAnswer.isNullOrEmpty() && subQuestion.isRight == "Y") {
                            b1Right++
                        }
                    }
                }
                3 -> {
                    decideTotal++
                    if (!it.userAnswer.isNullOrEmpty() && it.isRight == "Y") {
                        decideRight++
                    }
                }
                // Fill-in answers are stored in userFillAnswer, so an empty userAnswer does not
                // affect this count.
                7 -> {
                    fillTotal++
                    if (!it.userFillAnswer.isNullOrEmpty() && it.isRight == "Y") {
                        fillRight++
                    }
                }
                2 ->{
                    duoXuanTotal++
                    if (!it.userAnswer.isNullOrEmpty() && it.isRight == "Y") {
                        duoXuanRight++
                    }
                }
            }
        }

        // The right/total text is set even for types whose row is hidden below.
        viewTvA1A2RightNum.text = "$a1a2Right/$a1a2Total"
        viewTvA3A4RightNum.text = "$a3a4Right/$a3a4Total"
        viewTvB1RightNum.text = "$b1Right/$b1Total"
        viewTvDecideRightNum.text = "$decideRight/$decideTotal"
        viewTvDuoXuanRightNum.text = "$duoXuanRight/$duoXuanTotal"
        viewTvFillRightNum.text = "$fillRight/$fillTotal"

        // A type's row appears only when it has at least one question, which also keeps the
        // division below from ever dividing by zero.
        if (a1a2Total<=0){
            viewQuestionTypeA1A2.visibility = View.GONE
        }else{
            viewQuestionTypeA1A2.visibility = View.VISIBLE
            // The division rounds to two decimals before multiplying by 100, so rates land on
            // whole percents. For example, 2/3 gives 0.67, then "67.0%", and 5/8 gives 0.63, then
            // "63.0%".
            viewTvA1A2RightRate.text = "${(BigDecimal.valueOf(a1a2Right.toLong()).divide(BigDecimal.valueOf(a1a2Total.toLong()),2, RoundingMode.HALF_UP)).multiply(BigDecimal(100)).setScale(1,RoundingMode.HALF_UP).toPlainString()}%"
        }

        if (a3a4Total<=0){
            viewQuestionTypeA3A4.visibility = View.GONE
        }else{
            viewQuestionTypeA3A4.visibility = View.VISIBLE
            viewTvA3A4RightRate.text = "${(BigDecimal.valueOf(a3a4Right.toLong()).divide(BigDecimal.valueOf(a3a4Total.toLong()),2, RoundingMode.HALF_UP)).multiply(BigDecimal(100)).setScale(1,RoundingMode.HALF_UP).toPlainString()}%"
        }
        if (duoXuanTotal<=0){
            viewQuestionTypeDuoXuan.visibility = View.GONE
        }else{
            viewQuestionTypeDuoXuan.visibility = View.VISIBLE
            viewTvDuoXuanRightRate.text = "${(BigDecimal.valueOf(duoXuanRight.toLong()).divide(BigDecimal.valueOf(duoXuanTotal.toLong()),2, RoundingMode.HALF_UP)).multiply(BigDecimal(100)).setScale(1,RoundingMode.HALF_UP).toPlainString()}%"
        }

        if (decideTotal<=0){
            viewQuestionTypeDecide.visibility = View.GONE
        }else{
            viewQuestionTypeDecide.visibility = View.VISIBLE
            viewTvDecideRightRate.text = "${(BigDecimal.valueOf(decideRight.toLong()).divide(BigDecimal.valueOf(decideTotal.toLong()),2, RoundingMode.HALF_UP)).multiply(BigDecimal(100)).setScale(1,RoundingMode.HALF_UP).toPlainString()}%"
        }

        if (fillTotal<=0){
            viewQuestionTypeFill.visibility = View.GONE
        }else{
            viewQuestionTypeFill.visibility = View.VISIBLE
            viewTvFillRightRate.text = "${(BigDecimal.valueOf(fillRight.toLong()).divide(BigDecimal.valueOf(fillTotal.toLong()),2, RoundingMode.HALF_UP)).multiply(BigDecimal(100)).setScale(1,RoundingMode.HALF_UP).toPlainString()}%"
        }

        if (b1Total<=0){
            viewQuestionTypeB1.visibility = View.GONE
        }else{
            viewQuestionTypeB1.visibility = View.VISIBLE
            viewTvB1RightRate.text = "${(BigDecimal.valueOf(b1Right.toLong()).divide(BigDecimal.valueOf(b1Total.toLong()),2, RoundingMode.HALF_UP)).multiply(BigDecimal(100)).setScale(1,RoundingMode.HALF_UP).toPlainString()}%"
        }

        // The whole table is hidden when every type has zero questions. This method never makes it
        // visible again.
        if (a1a2Total<=0&&a3a4Total<=0&&decideTotal<=0&&fillTotal<=0&&b1Total<=0&&duoXuanTotal<=0){
            viewLayoutData.visibility = View.GONE
        }
    }

    private fun handleQuestionData(){
        // Clearing first keeps repeated calls from appending duplicates.
        questionList.clear()
        sheetInfo?.questionList?.forEach {
            questionList.addAll(getQuestionList(it))
        }

        // The grid receives the top-level questions, not the flattened list built above, so each
        // group occupies one cell.
        questionNumAdapter.setAnswerData(sheetInfo?.questionList?: emptyList())
    }

    private fun getViewModel() = viewModelDelegate.value

    /**
     * Public accessor that creates the daily view model on first use.
     */
    fun getDailyViewModel()= dailyViewModelDelegate.value
}
