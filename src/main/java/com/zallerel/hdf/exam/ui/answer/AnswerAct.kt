/*
 * Runs a paged answering screen in which each page of a ViewPager is a BasicAnswerFragment built
 * for one question id from questionList. Intent extras set a mode string (menuType) that decides
 * which view model loader fills the list, whether analysis and right answers are shown, and how
 * long the countdown runs. Elapsed time builds up in currentTime and is added to lastTime, both
 * when state is saved and when the result route is opened. On recreation, onCreate returns early
 * and onRestoreInstanceState rebuilds the view, pager and observers from the saved bundle, then
 * restarts the timer.
 */
package com.zallerel.hdf.exam.ui.answer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import cn.torlaro.module_arch.extend.toast
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.AnswerUiConfig
import com.zallerel.hdf.exam.entity.LocalQuestionResult
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.view.FeedbackDialog
import com.zallerel.hdf.exam.viewmodel.ExamQuestionViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.exam_act_select.*
import exam.answer.*
import java.util.Locale

/**
 * 答题页面
 */
class AnswerAct : BaseActivityMVVM() {
    /**
     * Stays 0 when the extra is missing; initData then finishes the screen unless paperId is
     * positive or menuType is collect, redo or skill_three_error_redo.
     */
    var categoryId: Long = 0//目录id
    var menuType: String? = null //考试类型类别
    /**
     * Compared with the page count in showContinueAnswer: the last index or any negative value
     * resets answers without asking.
     */
    var onlineLastAnswer: Int = 0//断点续答题号
    private var paperId: Long = 0L//试卷id
    private var isQuestionShare: Boolean = false
    var isResultMode: Boolean = false
    private var isShowRightAnswer: Boolean = true
    var currentPagerQuestionData: Question? = null//当前页面的数据
    private var feedbackDialog: FeedbackDialog? = null

    var dialogConfirmTime = 0L

    /**
     * 计时器
     */
    private var timer: CountDownTimer? = null


    /**
     * Set only in startTimer, in milliseconds; 0 means the session has no time limit.
     */
    var standardAnswerTime: Long = 0 //标准考试时间，当前用于控制考试倒计时

    /**
     * 当前逝去的时间
     */
    var currentTime = 0L

    /**
     * 累计答题时间
     */
    private var lastTime = 0L


    /**
     * 答题适配器
     */
    var adapter: FragmentStatePagerAdapter? = null


    /**
     * 上一次答题的索引
     */
    var lastAnswerIndex = -1


    val viewModel: ExamQuestionViewModel by lazy(QuestionViewModelLazy(this))

    /**
     * Backs the adapter's page count, so any change must be followed by notifyDataSetChanged, as
     * setNewData does.
     */
    var questionList = mutableListOf<Long>()

    /**
     * Staging list that setNewData moves into questionList and then sets to null.
     */
    var questionListTemp: MutableList<Long>? = mutableListOf()
    /**
     * Taken from the examType extra (default 1) and passed to the loaders and to the result route.
     */
    var type = 1
    /**
     * False for mock, complex and skill_three_mock, set in initData and passed to every page's
     * config.
     */
    private var isShowAnalysis = true

    //考试标题
    private var examTitle: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_select)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(toolbar)
            .init()

        setToolbar(toolbar)
        toolbar.setNavigationOnClickListener(BackClickListener(this@AnswerAct))

        // On recreation the init chain is skipped so the loaders are not run again;
        // onRestoreInstanceState rebuilds the screen from the bundle instead.
        if (savedInstanceState != null) {
            //设置不响应自动恢复
            return
        }

        // Extras must be read first because initView needs examTitle and initData checks
        // categoryId, paperId and menuType.
        initIntentData()
        initView()
        initViewPager()
        initListener()
        initData()
    }

    private fun initIntentData() {
        intent.run {
            examTitle = getStringExtra("examAnswerTitle")
            categoryId = getLongExtra("categoryId", 0)
            // Qualified because inside intent.run a bare type would resolve to the Intent's own
            // type property.
            this@AnswerAct.type = getIntExtra("examType", 1)
            menuType = getStringExtra("examTypeLocal")
            paperId = getLongExtra("paperId", 0L)
            isResultMode = getBooleanExtra("resultMode", false)
        }
    }

    private fun initView() {
        supportActionBar?.title = examTitle ?: "题库"
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.exam_answer_action, menu)
        return true
    }

    private fun initViewPager() {
        adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager,
            -2
        ) {
            override fun getCount() = questionList.size

            override fun getItem(position: Int): Fragment {
                // A position past the end of the list gets id 0L instead of throwing, e.g. with a
                // size of 3, position 3 gives 0L.
                val tempData = if (questionList.size - 1 < position) 0L else questionList[position]
                val answerUiConfig = AnswerUiConfig()
                    .setQuestionId(tempData)
                    .setShowAnalysis(isShowAnalysis)//是否解析
                    .setResultMode(isResultMode)
                    .setShowRightAnswer(isShowRightAnswer)
                val answerFragment = BasicAnswerFragment.newInstance(answerUiConfig)
                answerFragment.setPageSelectedAction(position, PageSelectedAction(this@AnswerAct))
                answerFragment.setPageQuestionAction(position, PageQuestionAction(this@AnswerAct))
                return answerFragment
            }

            // POSITION_NONE makes every notifyDataSetChanged drop and recreate all pages, so new
            // ids from setNewData reach the fragments.
            override fun getItemPosition(any: Any) = POSITION_NONE
        }
        //viewPager的实现原理 offscreenPageLimit，当前显示的页面的左右两边是一样多的 所以如果该值 为4，总共显示9页
        viewPagerQuestionContent.offscreenPageLimit = 4
        viewPagerQuestionContent.adapter = adapter
        viewPagerQuestionContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // instantiateItem returns the fragment already attached at currentItem, whose question
            // then drives the counter and the favourite state.
            override fun onPageSelected(position: Int) {
                val fragment = adapter?.instantiateItem(
                    viewPagerQuestionContent,
                    viewPagerQuestionContent.currentItem
                ) as BasicAnswerFragment
                currentPagerQuestionData = fragment.question
                setCurrentInfo(position, currentPagerQuestionData)
            }

        })
    }

    /**
     * Nulling after cancel lets startTimer and onDestroy call this repeatedly without leaving a
     * second timer running.
     */
    private fun releaseTimer() {
        timer?.cancel()
        timer = null
    }

    private fun resetAllAnswer() {
        viewModel.resetAllQuestionAnswer().observe(this, ResetObserver(this))
    }

    /**
     * With a null staging list the page list becomes empty, so a second call clears it: staging
     * [5,7] gives pages [5,7], and calling again gives none.
     */
    fun setNewData() {
        questionList.clear()
        questionList.addAll(questionListTemp ?: mutableListOf())
        questionListTemp?.clear()
        questionListTemp = null
        adapter?.notifyDataSetChanged()
    }

    /**
     * 断点续答
     */
    fun showContinueAnswer() {
        // For example, with 5 pages and onlineLastAnswer 4, answers reset at once; with 2 the
        // dialog asks; with -1 answers reset.
        if ((adapter?.count ?: 0) == onlineLastAnswer + 1) {
            resetAllAnswer()
        } else if (onlineLastAnswer >= 0) {
            SweetAlertDialog(this@AnswerAct, SweetAlertDialog.WARNING_TYPE).run {
                titleText = "提示"
                contentText = "是否继续上次记录？"
                cancelText = "重新答题"
                confirmText = "继续答题"
                showCancelButton(true)
                // Back and outside taps cannot close the dialog, so one of the two buttons must be
                // chosen.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setCancelClickListener(DebouncedSubmitListener(this@AnswerAct))
                setConfirmClickListener(DebouncedResetListener(this@AnswerAct))
                show()
            }
        } else resetAllAnswer()
    }


    private fun initData() {
        val resultModeData = intent.getStringArrayListExtra("resultModeData")
        // For example, categoryId 0, paperId 0 and menuType chapter give a toast and finish, while
        // collect and the redo modes need no id.
        if (categoryId <= 0L && paperId <= 0L && menuType != "collect" && menuType != "redo" && menuType != "skill_three_error_redo") {
            toast("当前目录id异常，请重试")
            finish()
            return
        }
        isQuestionShare = (menuType == "chapter")
        isShowAnalysis = (menuType !in listOf("mock", "complex", "skill_three_mock"))
        isShowRightAnswer = (menuType !in listOf("mock", "complex", "skill_three_mock"))
        // Ids come as strings and are parsed with toLong, which throws on a non-numeric entry; a
        // missing or empty list falls through to the loaders.
        if (isResultMode && resultModeData != null && resultModeData.isNotEmpty()) {
            val temp = mutableListOf<Long>().apply {
                addAll(resultModeData.map { it.toLong() })//不转一下有类型错误
            }
            viewModel.questionResult.value = LocalQuestionResult(0, temp)
        } else {
            // Mock modes load by paperId, redo modes by type, collect takes no argument, complex
            // uses getAllQuestion, and every other mode uses getQuestionComplex.
            when (menuType) {
                "mock" -> {
                    viewModel.getMockList(paperId)
                }
                "redo" -> {
                    viewModel.getErrorRedo(type)
                }
                "collect" -> {
                    viewModel.getCollectQuestion()
                }
                "complex" -> {
                    viewModel.getAllQuestion(categoryId, type)
                }
                "skill_three_error_redo" -> {
                    viewModel.getErrorRedo(type)
                }
                "skill_three_mock" -> {
                    viewModel.getMockList(paperId)
                }
                else -> {
                    viewModel.getQuestionComplex(categoryId, type)
                }
            }

        }
    }

    /**
     * Called once per instance: from onCreate on a fresh start, or from onRestoreInstanceState
     * after recreation, since onCreate returns before it then.
     */
    private fun initListener() {
        viewModel.loadError.observe(this, LoadErrorObserver<Any>(this))
        viewModel.questionResult.observe(this, LocalQuestionObserver<Any>(this))
        viewModel.collectResult.observe(this, QuestionObserver(this))
        viewImgCollect.setOnClickListener(FavoriteClickListener(this))
        viewTvComment.setOnClickListener(CommentClickListener(this))
    }


    /**
     * 开始计时
     */
    fun startTimer() {
        releaseTimer()
        // 9,000,000 ms is 150 minutes and 900,000 ms is 15 minutes; all other modes get 0.
        standardAnswerTime = when (menuType) {
            "mock", "complex" -> 9000000L //模拟考试 150分钟
            "skill_three_mock" -> 900000L //模拟考试 15分钟
            else -> 0 //普通的刷题不用计时
        }

        // For example, mock with lastTime 600,000 gives 8,400,000 ms; a zero limit uses
        // Long.MAX_VALUE, so the timer only counts.
        val aTime =
            if (standardAnswerTime <= 0) Long.MAX_VALUE else standardAnswerTime - lastTime
        timer = @SuppressLint("SetTextI18n")
        object : CountDownTimer(aTime, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                showCommitTips(true)
            }

            override fun onTick(tick: Long) {
                // Adds a fixed 1000 ms per tick instead of measuring real time, so currentTime is
                // the tick count times one second.
                currentTime += 1000L
            }
        }
        timer?.start()
    }

    /**
     * For example, 3,725,000 ms gives 3725 s, which formats as 01:02:05; hours are not capped at
     * 24.
     */
    fun getStringTime(cnt: Long): String {
        val time = (cnt / 1000)
        val h = time / 3600
        val m = time % 3600 / 60
        val s = time % 60
        return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
    }

    override fun onBackPressed() {
        if (menuType == "collect" || isResultMode) {
            super.onBackPressed()
        } else {
            // Once any question has been answered (index not -1), leaving goes through the commit
            // dialog.
            if (lastAnswerIndex >= 0) showCommitTips(false)
            else super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The size check stops the list read when currentItem is past the end of the list.
        if (item.itemId == R.id.actionMenu1 && questionList.size > viewPagerQuestionContent.currentItem) {
            feedbackDialog = FeedbackDialog.newInstance(
                supportFragmentManager,
                questionList[viewPagerQuestionContent.currentItem]
            )
            feedbackDialog?.setContentCallback(ContentSubmitAction(this))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // apply runs even when the dialog was not visible, so the reference is always cleared.
        feedbackDialog?.takeIf { it.isVisible }?.dismiss().apply { feedbackDialog = null }
        releaseTimer()
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState == null) return
        savedInstanceState.run {
            lastAnswerIndex = getInt("lastAnswerIndex")
            currentPagerQuestionData = getParcelable<Question>("currentPagerQuestionData")
            val mLastPager = getInt("lastPager")
            type = getInt("type")
            onlineLastAnswer = getInt("onlineLastAnswer")
            paperId = getLong("paperId")
            lastTime = getLong("lastTime")
            // Zeroed because the saved lastTime already includes the time counted before saving.
            currentTime = 0L
            categoryId = getLong("categoryId")
            isResultMode = getBoolean("isResultMode")
            isShowRightAnswer = getBoolean("isShowRightAnswer")
            isQuestionShare = getBoolean("isQuestionShare")
            isShowAnalysis = getBoolean("isShowAnalysis")
            menuType = getString("menuType")
            examTitle = getString("examTitle")
            val questions = getLongArray("questionList")
            val questionsTemp = getLongArray("questionListTemp")

            if (questions != null) {
                questionList.clear()
                questionList.addAll(questions.toList())
            }
            // In a new instance questionListTemp is a fresh empty list, so the staged ids are
            // copied into it.
            if (questionsTemp != null) {
                questionListTemp?.clear()
                questionListTemp?.addAll(questionsTemp.toList())
            }
            initView()
            initViewPager()
            initListener()
            // The adapter from initViewPager must be set before currentItem, and setCurrentInfo
            // after it, so the counter shows the restored page.
            viewPagerQuestionContent.currentItem = mLastPager//注意设置顺序
            setCurrentInfo(mLastPager, currentPagerQuestionData)
        }
        // Resumes the countdown with the restored lastTime taken off the limit.
        startTimer()
    }


    /**
     * Without the super call the bundle holds only the keys below, so onRestoreInstanceState
     * rebuilds the pager and fields from them.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            putInt("lastPager", viewPagerQuestionContent.currentItem)
            putParcelable("currentPagerQuestionData", currentPagerQuestionData)
            putInt("lastAnswerIndex", lastAnswerIndex)
            putInt("type", type)
            putInt("onlineLastAnswer", onlineLastAnswer)
            putLong("paperId", paperId)
            // Saved as the new lastTime so elapsed time carries over; currentTime is written here
            // but not read back on restore.
            putLong("lastTime", lastTime + currentTime)
            putLong("currentTime", currentTime)
            putLong("categoryId", this@AnswerAct.categoryId)
            putBoolean("isResultMode", isResultMode)
            putBoolean("isShowRightAnswer", isShowRightAnswer)
            putBoolean("isQuestionShare", isQuestionShare)
            putBoolean("isShowAnalysis", isShowAnalysis)

            putString("menuType", menuType)
            putString("examTitle", examTitle)
            putLongArray("questionList", questionList.toLongArray())
            putLongArray("questionListTemp", questionListTemp?.toLongArray())
        }
    }

    fun commitResult() {
        // The total includes time from before any recreation, e.g. 600,000 plus 120,000 gives
        // 720,000 ms.
        val answerTime = (lastTime + currentTime)
        ARouter.getInstance().build("/exam/answer/result")
            .withString("examAnswerTitle", examTitle)
            .withLong("categoryId", this.categoryId)
            .withInt("examType", type)
            .withString("examTypeLocal", menuType)
            .withLong("paperId", paperId)
            .withLong("answerTime", answerTime)
            .navigation()
        // Finishing after navigation keeps back from returning to the answered session.
        finish()
    }


    /**
     * 结束答题
     * isForceCommit 时间到了，直接提交
     */
    fun showCommitTips(isForceCommit: Boolean) {
        // Collect mode never offers commit and only shows a toast.
        if (menuType == "collect") {
            toast("最后一题了!")
            return
        }
        showWarningConfirmMessage(if (isForceCommit) "答题结束!" else "是否结束答题？")
        sweetDialog?.run {
            if (isForceCommit) {
                // A forced commit hides cancel, so confirm is the only way out of the dialog.
                showCancelButton(false)
            } else {
                cancelText = "否"
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setCancelClickListener(DismissDialogListener)
            setConfirmClickListener(SubmitDialogListener(this@AnswerAct, isForceCommit))
        }
    }

    companion object {
        /**
         * 路由 /exam/answer 属于新版答题页；带旧版参数（examTypeLocal、categoryId、examType…）的调用方由此打开旧版答题页
         */
        fun start(context: Context, extras: Bundle) = context.startActivity(Intent(context, AnswerAct::class.java).putExtras(extras))
    }

    fun setCurrentInfo(index: Int, question: Question?) {
        // For example, index 2 of 10 questions shows 3/10.
        viewTvCurrentAndTotal.text = "${index + 1}/${questionList.size}"
        // Checked only when the mode is not collect and favoritesId is missing or not positive.
        viewImgCollect.isChecked = menuType != "collect" && (question?.favoritesId ?: 0L) <= 0L
    }
}
