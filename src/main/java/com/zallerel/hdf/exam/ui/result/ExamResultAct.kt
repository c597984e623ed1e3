/*
 * Shows the result of an answering session and submits it. The intent extras are read first, and
 * localType then decides the buttons, which view is shown and which commit call is used. A
 * question list passed to showAllQuestion goes to handleData. handleData sorts the questions into
 * groups, splits the answered ones into right and wrong, and fills either the score header or the
 * count header. It then submits the split through commitResult. handleBasic sets the counts and
 * rate, which the view methods and commitResult read afterwards.
 */
package com.zallerel.hdf.exam.ui.result

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Toast
import app.result.listeners.ErrorRedoClickListener
import app.result.listeners.ExamResultQuestionsObserver
import app.result.listeners.ExamResultReviewClickListener
import app.result.listeners.ExamResultViewModelLazy
import app.result.listeners.SweetDialogAutoDismissRunnable
import app.result.listeners.SweetDialogDismissRunnable
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.viewmodel.ExamResultViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.exam_act_answer_result.*
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

/**
 * Registered with ARouter under this path, so callers open the screen by path and pass the session
 * values as the extras read in initIntentData.
 */
@Route(path = "/exam/answer/result", extras = 229)
class ExamResultAct : BaseActivityMVVM() {

    /**
     * Comes from the "categoryId" extra and is sent by the "complex" commit and the chapter
     * commit.
     */
    var pointId :Long= 0L
    /**
     * Comes from the "paperId" extra and is sent only for "skill_three_mock" and "mock".
     */
    var paperId:Long = 0L
    /**
     * Elapsed time in milliseconds; it is shown as hh:mm:ss and submitted as whole seconds.
     */
    var answerTime = 0L
    /**
     * Starts at 0 and is increased only by handleScore, which adds each right question's score.
     */
    var score = 0.0
    /**
     * A fraction from 0 to 1, not a percentage; the views multiply it by 100.
     */
    private var rightRate: Float = 0f
    private var errorCount: Int = 0
    private var rightCount = 0
    private var answeredCount = 0
    private var totalCount = 0
    /**
     * Compared against "complex", "skill_three_mock", "mock", "redo" and "skill_three_error_redo";
     * any other value, null included, takes the chapter path.
     */
    var localType :String?=""
    var type :Int= 1
    var examTitle :String?=""

    private val viewModel by lazy(ExamResultViewModelLazy(this))

    /**
     * The full list as delivered; its size becomes totalCount, so stems, discussion and audio
     * questions are counted in it.
     */
    var data:MutableList<Question> = mutableListOf()

    /**
     * Stems (qstType 10 or 11) keyed by id, so that commitResult can attach the stem of a wrong
     * sub-question.
     */
    private val mainQuestion = mutableMapOf<Long,Question>()

    private val discussQuestion = mutableListOf<Question>()

    private val skillAudioQuestion = mutableListOf<Question>()

    /**
     * Only answered questions and answered sub-questions go here; this list alone is split into
     * right and wrong, so discussion and audio questions count as neither.
     */
    private val effectiveQuestion = mutableListOf<Question>()

    /**
     * Splits milliseconds into hours, minutes and seconds; 3,725,000 ms is 3725 s, which gives
     * "01:02:05". Hours are not capped at 24.
     */
    private fun getStringTime(cnt: Long): String {
        var second = cnt / 1000
        val hours = second / 3600
        second %= 3600
        val minute = second / 60
        val sec = second % 60
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minute, sec)
    }

    /**
     * Count mode: the score slot shows the answered count under the title "本次答题数".
     */
    private fun handleBasicViewData() {
        viewAnswerTime.text = getStringTime(answerTime)
        viewRightRate.text = String.format(getString(R.string.right_rate), DecimalFormat("0.00").format(rightRate * 100f))+"%"
        viewRightCount.text = rightCount.toString()
        viewErrorCount.text = errorCount.toString()
        viewAnsweredTotalCount.text = "$answeredCount 题"
        viewTotalCount.text = String.format(getString(R.string.answer_result_total_count), totalCount)
        // Progress is answered over total times 100, so 3 of 4 gives 75.0, a bar value of 75 and
        // the text "75.00%". When totalCount is 0, answeredCount is the divisor instead.
        val progress = answeredCount / (if (totalCount == 0)answeredCount.toFloat() else totalCount.toFloat()) * 100
        viewProgress.progress = progress.toInt()
        viewTvProgress.text = "${BigDecimal(progress.toString()).setScale(2, RoundingMode.HALF_UP)}%"
        viewTitle.text = "本次答题数"
        viewRightCount.text = rightCount.toString()
        viewScore.text = answeredCount.toString()
    }

    /**
     * Same fields as count mode, but the title is "本次得分" and the slot shows the summed score.
     */
    private fun handleScoreView() {
        viewAnswerTime.text = getStringTime(answerTime)
        viewRightRate.text = String.format(getString(R.string.right_rate), DecimalFormat("0.00").format(rightRate * 100f))+"%"
        viewRightCount.text = rightCount.toString()
        viewErrorCount.text = errorCount.toString()
        viewAnsweredTotalCount.text = "$answeredCount 题"
        viewTotalCount.text = String.format(getString(R.string.answer_result_total_count), totalCount)
        val progress = answeredCount / (if (totalCount == 0)answeredCount.toFloat() else totalCount.toFloat()) * 100
        viewProgress.progress = progress.toInt()
        viewTvProgress.text = "${BigDecimal(progress.toString()).setScale(2, RoundingMode.HALF_UP)}%"
        viewRightCount.text = rightCount.toString()
        viewTitle.text = "本次得分"
        viewScore.text = score.toString()
    }

    /**
     * Missing long extras default to 0 and examType defaults to 1. With no title, the action bar
     * title is set to null.
     */
    private fun initIntentData() {
        examTitle = intent.getStringExtra("examAnswerTitle")
        pointId = intent.getLongExtra("categoryId",0)
        type = intent.getIntExtra("examType",1)
        localType = intent.getStringExtra("examTypeLocal")
        answerTime = intent.getLongExtra("answerTime",0)
        paperId = intent.getLongExtra("paperId",0)
        supportActionBar?.title = examTitle?.let { "${it}答题结果" }
    }

    /**
     * Only right answers add score; the wrong list feeds the counts alone.
     */
    private fun handleScore(right: List<Question>?, error: List<Question>?) {
        right?.forEach {
            score += it.score
        }
        handleBasic(right, error)
        handleScoreView()
    }

    /**
     * For the three mock-like types, the redo button is hidden and the retry button is relabelled
     * to view the answers; the other types show both buttons.
     */
    private fun initView() {
        viewAnswerRetry.setOnClickListener(ExamResultReviewClickListener(this))
        if (localType == "complex" || localType == "skill_three_mock" || localType == "mock"){
            viewErrorRedo.visibility = View.GONE
            viewAnswerRetry.text = "查看答题结果"
        }else{
            viewErrorRedo.visibility = View.VISIBLE
            viewAnswerRetry.text = "重新答题"
        }
        viewErrorRedo.setOnClickListener(ErrorRedoClickListener(this))
    }

    /**
     * Must run after data is filled, because it reads data and then writes the counts and the view
     * state.
     */
    private fun handleData() {
        viewState.visibility = View.GONE
        // With no questions, the dialog is closed, a toast is shown and nothing is committed.
        if (data.isNullOrEmpty()){
            sweetDialog?.dismissWithAnimation()
            Toast.makeText(this, getString(R.string.answer_data_error), Toast.LENGTH_LONG).show()
            return
        }
        // 获取数据存入 mainQuestion effectiveQuestion
        data.forEach {
            // Stems contribute their answered sub-questions rather than themselves. Discussion
            // (12) and audio (6) questions are kept apart. Every other type counts only if it was
            // answered.
            when{
                // 判断是否是题干
                it.qstType == 10 || it.qstType == 11 ->{
                    mainQuestion[it.id] = it
                    it.questionList?.forEach {q ->
                        // 只保留已作答的小题
                        if (!q.userAnswer.isNullOrEmpty() || !q.userFillList.isNullOrEmpty()) {
                            effectiveQuestion.add(q)
                        }
                    }
                }
                // 讨论题
                it.qstType == 12  -> {
                    discussQuestion.add(it)
                }
                // 技能听音题
                it.qstType == 6 -> {
                    skillAudioQuestion.add(it)
                }
                else ->{
                    // 只保留已作答的题
                    if (!it.userAnswer.isNullOrEmpty() || !it.userFillList.isNullOrEmpty()){
                        // Fill-in answers (type 7) are joined into userAnswer, with a separator
                        // character after each entry.
                        if (it.qstType == 7 && !it.userFillList.isNullOrEmpty()){
                            val stringBuffer = StringBuffer()
                            it.userFillList?.forEach { s ->
                                stringBuffer.append(s)
                                stringBuffer.append("\u24d2")
                            }
                            // Drops the trailing separator, so ["a","b"] becomes "a", separator,
                            // "b".
                            stringBuffer.delete(stringBuffer.length -1, stringBuffer.length)
                            it.userAnswer = stringBuffer.toString()
                        }
                        effectiveQuestion.add(it)
                    }
                }
            }
        }
        // This local name shadows the field, so the field data keeps the full list that totalCount
        // uses.
        val data = effectiveQuestion
        // 答对的题（选择题字母相同，填空题填全了正确答案）与答错的题
        val partOneAnswerList = data.filter { if (it.qstType == 7) it.userFillList.orEmpty().containsAll(it.fillList.orEmpty()) else it.userAnswer.orEmpty().toList().sorted() == it.isAsr.toList().sorted() }
        // Everything answered that is not right counts as wrong.
        val partTwoAnswerList = data - partOneAnswerList
        when(localType){
            "complex"->{
                handleScore(partOneAnswerList, partTwoAnswerList)
            }
            "skill_three_mock"->{
                handleScore(partOneAnswerList, partTwoAnswerList)
            }
            "mock"->{
                handleScore(partOneAnswerList, partTwoAnswerList)
            }
            else ->{
                handleBasicData(partOneAnswerList, partTwoAnswerList)
            }
        }
        // Runs after the counts are set, because the commit calls send them.
        commitResult(partOneAnswerList, partTwoAnswerList)
    }

    /**
     * Replaces the whole list before processing it.
     */
    fun showAllQuestion(questionList: List<Question>){
        data.clear()
        data.addAll(questionList)
        handleData()
    }

    /**
     * The layout is set before the toolbar and immersion bar use its views. initIntentData runs
     * before initView because initView reads localType. The question list is observed last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_answer_result)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.titleBar(toolbar)
        immersionBar.init()
        setToolbar(toolbar)
        showWarningMessage(getString(R.string.Processing_results))
        initIntentData()
        viewState.showLoading("正在处理结果")
        initView()
        viewModel.getAllQuestion().observe(this, ExamResultQuestionsObserver(this))
    }

    /**
     * Dismisses the dialog through the runnable after a 150 ms delay.
     */
    fun showCommitSuccess(){
        Handler().postDelayed(SweetDialogDismissRunnable(this), 150)
    }

    /**
     * Posts the auto-dismiss runnable after 150 ms.
     */
    fun showError(code: String?, message: String?){
        Handler().postDelayed(SweetDialogAutoDismissRunnable(this), 150)
    }

    /**
     * localType chooses the commit call. "complex" uses mockCommit with pointId, while the two
     * mock types use complexCommit with paperId.
     */
    private fun commitResult(rightQuestion: List<Question>, errorQuestion: List<Question>) {
        when(localType){
            "complex" -> {
                val questions = mutableListOf<Question>()
                questions.addAll(rightQuestion)
                questions.addAll(errorQuestion)
                viewModel.mockCommit(
                    pointId,
                    rightRate,
                    answeredCount,
                    errorCount,
                    rightCount,
                    examTitle ?: "",
                    score.toInt(),
                    if (answerTime > 0) answerTime.toInt()/1000 else 0,
                    questions
                )
            }
            "skill_three_mock", "mock" ->{
                val questions = mutableListOf<Question>()
                questions.addAll(rightQuestion)
                questions.addAll(errorQuestion)
                viewModel.complexCommit(
                    paperId,
                    rightRate,
                    answeredCount,
                    errorCount,
                    rightCount,
                    examTitle ?: "",
                    score.toInt(),
                    if (answerTime > 0) answerTime.toInt()/1000 else 0,
                    questions
                )
            }
            "redo", "skill_three_error_redo" ->{
                // Redo sessions submit only right questions that have no parent (parentQuestionId
                // <= 0), and wrong ones are not sent.
                val questions = mutableListOf<Question>()
                rightQuestion.forEach {
                    if (it.parentQuestionId <= 0)
                        questions.add(it)
                }
                viewModel.redoCommit(questions)
            }
            else ->{
                // The chapter path sends the right and wrong questions, plus the stem of each
                // wrong sub-question.
                val questions = mutableListOf<Question>()
                questions.addAll(rightQuestion)
                val iterator = errorQuestion.iterator()
                while (iterator.hasNext()){
                    val it = iterator.next()
                    questions.add(it)
                    if (it.parentQuestionId > 0 && mainQuestion.containsKey(it.parentQuestionId)){
                        val get = mainQuestion[it.parentQuestionId]!!
                        // The contains check adds a shared stem only once when several of its
                        // sub-questions are wrong.
                        if (!questions.contains(get)){
                            questions.add(get)
                            Log.d("lmy", "错题需要提交题干, question = $get")
                        }
                    }
                }
                viewModel.chapterCommit(
                    pointId,
                    answeredCount,
                    errorCount,
                    rightCount,
                    questions
                )
            }
        }
    }

    /**
     * Answered is right plus wrong, so 6 right and 2 wrong make 8 answered.
     */
    private fun handleBasic(right: List<Question>?, error: List<Question>?) {
        rightCount = (right?.size ?: 0)
        errorCount = (error?.size ?: 0)
        answeredCount = (right?.size ?: 0) + (error?.size ?: 0)
        totalCount = data.size
        // This is the share of answered questions that count as right. For example, 6 of 8 gives
        // 0.75. When nothing is answered, the rate is 0.
        rightRate = if (answeredCount == 0) 0f else rightCount / answeredCount.toFloat()

    }

    /**
     * Count mode sets the counts before drawing, because the view reads them.
     */
    private fun handleBasicData(right: List<Question>?, error: List<Question>?) {
        handleBasic(right, error)
        handleBasicViewData()
    }





}
