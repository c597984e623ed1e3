/*
 * Runs the answering screen: it reads the config, sheet id, extras, time limit, experience flag
 * and jump index from the intent, shows a loading view, builds the bottom-sheet number grid and a
 * ViewPager with one fragment per top-level question, then asks the view model for the sheet. The
 * callback classes registered in initListener react to each LiveData result and call back into the
 * public methods here. totalNum maps each top-level page to its child count, which gives a flat
 * question numbering. That numbering drives the "page-child/total" label, the resume jump and the
 * gate on auto-advance. finishAnswer tallies the answers for submit, and the elapsed time offset
 * survives recreation through the saved state.
 */
package com.zallerel.hdf.exam.ui_new.answer

import com.gyf.immersionbar.ImmersionBar
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import answer.callbacks.AnswerCountDownTimer
import answer.callbacks.AnswerFragmentFactory
import answer.callbacks.AnswerItemClickListener
import answer.callbacks.AnswerPairObserver
import answer.callbacks.AnswerSheetObserver
import answer.callbacks.BackOrSubmitListener
import answer.callbacks.BackPressClickListener
import answer.callbacks.CollectClickListener
import answer.callbacks.CollectStateObserver
import answer.callbacks.ConfirmExitClickListener
import answer.callbacks.DismissClickListener
import answer.callbacks.EmptyViewAnimatorListener
import answer.callbacks.ErrorMessageObserver
import answer.callbacks.ExamExitObserver
import answer.callbacks.FeedbackButtonListener
import answer.callbacks.NextQuestionRunnable
import answer.callbacks.PaperDetailOpener
import answer.callbacks.QuestionAnswerObserver
import answer.callbacks.SubmitResultObserver
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import cn.torlaro.module_arch.extend.toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.config.AnswerConfig
import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.view.ExamUnLockDialog
import com.zallerel.hdf.exam.view.FeedbackDialog
import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.LogUtils
import kotlinx.android.synthetic.main.exam_act_answer.*
import java.util.Locale

//答题基准页面
@Route(path = "/exam/answer", extras = 229)
class AnswerAct : BaseActivityMVVM() {

    /*当前题目*/
    var currentQuestion: QuestionAnswer? = null

    /**
     * Created in initViewPager; because getItemPosition returns POSITION_NONE, every
     * notifyDataSetChanged rebuilds all pages instead of reusing them.
     */
    var adapter: FragmentStatePagerAdapter? = null
    /**
     * Highest flat question number reached so far; handleCurrentQuestionNum only ever raises it,
     * and answerChange auto-advances only while the user is at or past it.
     */
    private var lastPosition = 0

    companion object {
        const val ANSWER_CONFIG = "answer_config"
        const val ANSWER_SHEET_ID = "answer_sheet_id"
        const val EXTRA_DATA = "answer_extra_data"
        const val TIMER = "answer_time"
        /**
         * A jumpIndex of -1 means no jump. TIMER and IS_EXPERIENCE are not set here, so onCreate
         * reads 0 and false unless the caller adds them.
         */
        fun newIntent(context: Context, sheetId: String, answerConfig: AnswerConfig, bundle: Bundle? = null, jumpIndex: Int = -1): Intent {
            return Intent(context, AnswerAct::class.java)
                .apply {
                    putExtra(ANSWER_CONFIG, answerConfig)
                    putExtra(ANSWER_SHEET_ID, sheetId)
                    putExtra(EXTRA_DATA, bundle)
                    putExtra(JUMP_TO_INDEX, jumpIndex)
                }
        }

        /**
         * Same as newIntent with no extra bundle and no jump index.
         */
        fun createIntent(context: Context, sheetId: String, answerConfig: AnswerConfig): Intent =
            newIntent(context, sheetId, answerConfig)

        const val IS_EXPERIENCE = "answer_isExperience"

        const val JUMP_TO_INDEX = "answer_jump_index"
    }

    /*答题卡id*/
    var sheetId: String? = null

    /*答题卡详情*/
    var sheetInfo: QuestionAnswerSheet? = null

    /*是否是体验卡*/
    private var isExperience: Boolean = false

    /*拥有总时间*/
    private var timeLong: Long = 0L

    /*额外数据*/
    var extraData: Bundle? = null


    /**
     * At most one countdown is held, because startTimer releases any previous one before creating
     * a new timer.
     */
    private var timer: CountDownTimer? = null

    //据开始答题时间
    var currentTime = 0L

    //已偏移时间
    private var lastTime = 0L


    /**
     * If it is still visible when the activity is destroyed, onDestroy dismisses it and clears the
     * reference.
     */
    var feedbackDialog: FeedbackDialog? = null
    /**
     * Assigned in initBottomSheet during onCreate; anything that reads it must run after that.
     */
    lateinit var sheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Assigned in initBottomSheetQuestionNum; setBottomData depends on it already existing.
     */
    lateinit var questionNumAdapter: BottomSheetQuestionNumAdapterV1

    /**
     * Flat count from handleQuestionNum: a composite question adds its child count and any other
     * question adds 1. For example, [single, composite with 3 children, single] gives 5.
     */
    private var totalQuestionNum = 0

    /**
     * Zero-based flat index of the visible question, which is the sum of the counts of earlier
     * pages plus the child offset.
     */
    var currentNum = 0

    private var loadingAnimation: Animator? = null

    /**
     * Shared with every fragment. handleJumpToQuestion posts a map from a questionId to a child
     * index here.
     */
    private val notifyChildChangeIndex = MutableLiveData<Map<Long, Int>>()

    /**
     * Placeholder from getAnswerConfig(0) until onCreate replaces it with the intent's config.
     */
    var answerConfig: AnswerConfig = AnswerConfigUtils.getAnswerConfig(0)

    private val answerConfigLiveData = MutableLiveData<AnswerConfig>()

    /**
     * One-shot jump target; continueLastQuestion uses it once and resets it to -1.
     */
    private var jumpToIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_answer)
        ImmersionBar.with(this).run {
            statusBarColor(R.color.colorPrimaryDark)
            // Dark navigation icons and status-bar text are used only when the system is not in
            // night mode.
            navigationBarDarkIcon(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES)
            statusBarDarkFont(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES)
            titleBar(findViewById<LinearLayout>(R.id.toolbar))
            keyboardEnable(true)
            init()
        }
        viewBtnBack.setOnClickListener(BackPressClickListener(this))
        // The config is read here so that initBottomSheet, which checks resultMode, sees the
        // caller's config before getConfigAndSheetId runs.
        answerConfig = intent.getParcelableExtra(ANSWER_CONFIG)
        extraData = intent.getBundleExtra(EXTRA_DATA)
        timeLong = intent.getLongExtra(TIMER, 0)
        isExperience = intent.getBooleanExtra(IS_EXPERIENCE, false)
        jumpToIndex = intent.getIntExtra(JUMP_TO_INDEX, -1)
        initEmptyView()
        initBottomSheet()
        getConfigAndSheetId()
        initViewPager()
        initListener()
        // On recreation the loading is left to onRestoreInstanceState, which restores the sheet id
        // and offset and then reloads the sheet.
        if (savedInstanceState != null) return
        if (sheetId.isNullOrEmpty()) {
            Toast.makeText(this, "答题卡信息有误，不能答题", Toast.LENGTH_LONG).show()
            finish()
            return
        }
        // Loading the sheet starts the flow whose result the observers in initListener react to,
        // so listeners must be registered before it.
        viewModel.getSheetInfo(sheetId!!)
    }

    /**
     * Created on first access, which happens in initListener during onCreate.
     */
    val viewModel: ExamAnswerViewModel by lazy { setViewModel(ExamAnswerViewModel::class.java) }

    /**
     * Called by the adapter's getItem. Position indexes the top-level list, and getCount stays 0
     * until sheetInfo is set, so the non-null assertion holds once pages exist.
     */
    fun initFragment(position: Int): BaseAnswerFragment {
        val questionAnswer = sheetInfo?.questionList?.get(position)
        return AnswerFragmentFactory.createFragment(answerConfig).apply {
            setChildChangeIndexNotify(notifyChildChangeIndex)
            setAnswerConfigData(answerConfig)
            setQuestionAnswerData(questionAnswer!!)
            // Both observers are tied to the activity's lifecycle, and the answer observer carries
            // the page position back to answerChange.
            getQuestionAnswerChange().observe(this@AnswerAct, QuestionAnswerObserver(this@AnswerAct, position))
            getQuestionChildScrollChange().observe(this@AnswerAct, AnswerPairObserver(this@AnswerAct))
        }
    }

    /**
     * The pair's second value is the child offset inside a composite question and becomes the
     * offset in the flat count.
     */
    fun changeCurrentPageNum(it: Pair<QuestionAnswer, Int>) {
        handleCurrentQuestionNum(it.second)
    }

    /**
     * Fades the loading view from opaque to transparent over 400 ms; EmptyViewAnimatorListener
     * handles what happens at the end.
     */
    fun goneLoadView() {
        loadingAnimation = ObjectAnimator.ofFloat(viewContentEmptyView, "alpha", 1f, 0f)
        loadingAnimation?.apply {
            interpolator = AccelerateInterpolator()
            duration = 400
            addListener(EmptyViewAnimatorListener(this@AnswerAct))
        }
        loadingAnimation?.start()
    }

    /**
     * The config is replaced only when the extra is present, otherwise the current one is kept; it
     * is also posted to answerConfigLiveData.
     */
    fun getConfigAndSheetId() {
        intent.getParcelableExtra<AnswerConfig>(ANSWER_CONFIG)?.let {
            answerConfig = it
            answerConfigLiveData.postValue(it)
        }
        sheetId = intent.getStringExtra(ANSWER_SHEET_ID)
    }

    fun showUnLock() {
        ExamUnLockDialog().apply {
            setOnUnlockListener(PaperDetailOpener(this@AnswerAct))
        }.show(supportFragmentManager, "unlock")
    }

    /**
     * getCount returns 0 while sheetInfo is null, so the pager stays empty until the sheet arrives
     * and the adapter is notified.
     */
    fun initViewPager() {
        adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                sheetInfo?.let {
                    return it.questionList?.size ?: 0
                }
                return 0
            }

            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                super.destroyItem(container, position, `object`)
            }

            override fun getItem(position: Int): BaseAnswerFragment {
                return initFragment(position)
            }
        }
        // Keeps three pages on each side of the current one alive.
        viewPagerQuestionContent.offscreenPageLimit = 3
        viewPagerQuestionContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // On each page change this updates the current question, recomputes the number label
            // with offset 0 and loads the collect state for the new question.
            override fun onPageSelected(position: Int) {
                currentQuestion = sheetInfo?.questionList?.get(position)
                handleCurrentQuestionNum()
                currentQuestion?.let {
                    viewModel.loadCollectState(it.questionId)
                }
                // For experience cards, every selection of the fifth top-level page or a later one
                // opens the unlock dialog again.
                if (position >= 4 && isExperience) {
                    showUnLock()
                }
            }

        })
        viewPagerQuestionContent.adapter = adapter
    }

    /**
     * Result mode shows no countdown. The remaining time is the limit minus the offset restored
     * from saved state: a limit of 3,600,000 ms with a lastTime of 600,000 ms leaves 3,000,000 ms.
     */
    fun startTimer(timeStandard: Long) {
        //不处于答题卡详情
        if (answerConfig.resultMode) {
            return
        }

        releaseTimer()

        //倒计时间
        val countTime = timeStandard - lastTime
        //不合法时间
        if (countTime <= 0L) {
            return
        }

        //展示
        viewTvTime.visibility = View.VISIBLE

        // countTime is passed twice along with an interval of 1000; the timer callback object
        // belongs to this activity.
        timer = AnswerCountDownTimer(this, countTime, countTime, 1000)
        timer?.start()
    }

    fun releaseTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Only sheet types 5, 8, 1 and 2 get a countdown. When timeLong keeps its default of 0,
     * startTimer stops at the non-positive check.
     */
    fun setTimerTask() {
        when (sheetInfo?.type) {
            5,
            8,
            1,
            2 -> {
                startTimer(timeLong)
            }
        }
    }

    fun initEmptyView() {
        viewContentEmptyView.showLoading("正在加载试题数据，请稍等")
    }

    /**
     * Each view-model result is handled by a callback class bound to this activity; these must be
     * registered before getSheetInfo is called.
     */
    fun initListener() {
        viewModel.questionInfoError.observe(this, ErrorMessageObserver(this))
        viewModel.sheetInfo.observe(this, AnswerSheetObserver(this))
        viewModel.deleteResult.observe(this, ExamExitObserver(this))
        viewModel.finishResult.observe(this, SubmitResultObserver(this))
        viewModel.collectInfo.observe(this, CollectStateObserver(this))
    }

    /**
     * Sheet type 5 labels the finish button "end exam", and every other type gets the generic
     * label.
     */
    fun handleSheetInfo() {
        sheetInfo?.apply {
            viewTvAnswerTitle.text = this.sheetName
            when (type) {
                5 -> {
                    viewTvFinishAnswered.text = getString(R.string.end_exam)
                }
                else -> {
                    viewTvFinishAnswered.text = getString(R.string.end_answered)
                }
            }
        }

        // Each call resets the start time to now and persists it; a missing sheet id is sent as an
        // empty string.
        val currentTime = System.currentTimeMillis()
        sheetInfo?.startAnswerTime = currentTime
        viewModel.updateSheetInfo(sheetInfo?.id ?: "", currentTime)

        setTimerTask()
    }

    /**
     * handleQuestionNum must run first, because setBottomData leads to calculateNumAndJump, which
     * reads totalNum.
     */
    fun updateBottomSheetData() {
        handleQuestionNum()
        // The collect icon is shown only for sheet types 0, 6, 1 and 7.
        when (sheetInfo?.type) {
            0, 6, 1, 7 -> viewImgCollect.visibility = View.VISIBLE
            else -> viewImgCollect.visibility = View.GONE
        }
        setBottomData(true)
    }


    /**
     * Key is the top-level page index; value is the child count for composite types 10, 11 and 12
     * and 0 otherwise. mutableMapOf keeps insertion order, which is index order here, and the
     * walks over its keys depend on that.
     */
    private val totalNum = mutableMapOf<Int, Int>()


    override fun onDestroy() {

        //发送刷新回调
        Intent("exam_list_refresh_action").apply {
            // Sends a local broadcast with the list-refresh action each time the screen is
            // destroyed, whether or not anything was submitted.
            LocalBroadcastManager.getInstance(this@AnswerAct).sendBroadcast(this)
        }
        loadingAnimation?.cancel()
        super.onDestroy()
        releaseTimer()
        feedbackDialog?.apply {
            if (!isVisible) {
                return@apply
            }
            dismiss()
        }
        feedbackDialog = null
    }

    fun initBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from<ConstraintLayout>(viewLayoutSheet)
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        initBottomSheetQuestionNum()

        viewImgFeedBack.setOnClickListener(FeedbackButtonListener(this))
        viewImgCollect.setOnClickListener(CollectClickListener(this))
        viewTvFinishAnswered.setOnClickListener(BackOrSubmitListener(this))

        // In result mode the finish button only exits the page, so its text is changed to "exit
        // current page".
        if (answerConfig.resultMode) {
            viewTvFinishAnswered.text = "退出当前页面"
        }
    }

    fun initBottomSheetQuestionNum() {
        // Five question numbers per row.
        viewQuestionNumList.layoutManager = GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false)
        questionNumAdapter = BottomSheetQuestionNumAdapterV1(answerConfig)
        questionNumAdapter.setOnItemClickListener(AnswerItemClickListener(this))
        viewQuestionNumList.adapter = questionNumAdapter
    }

    /**
     * A forced commit shows no cancel button. In both cases the dialog cannot be closed by an
     * outside touch or by back, and the confirm listener receives the force flag.
     */
    fun showCommitTips(isForceCommit: Boolean = false) {
        showWarningConfirmMessage(if (isForceCommit) "答题结束!" else "是否结束答题？")
        getSweetDialog()?.apply {
            if (isForceCommit) {
                showCancelButton(false)
            } else {
                setCancelText("否")
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setCancelClickListener(DismissClickListener)
            setConfirmClickListener(ConfirmExitClickListener(this@AnswerAct, isForceCommit))
        }
    }

    /**
     * The grid receives the top-level list, while the resume search works on the flattened list
     * that getQuestionList builds.
     */
    fun setBottomData(isJumpLast: Boolean) {
        val questionAnswerList = ArrayList<QuestionAnswer>()
        sheetInfo?.apply {
            questionList?.forEach {
                questionAnswerList.addAll(getQuestionList(it))
            }
        }
        questionNumAdapter.setAnswerData(sheetInfo?.questionList ?: emptyList())
        if (isJumpLast) {
            continueLastQuestion(questionAnswerList)
        }
    }

    /**
     * An explicit jump index takes priority and is used only once, and result mode never resumes.
     * Otherwise the flat list is scanned backward for the last item with a non-empty isRight;
     * nextIndex right after previous() is that item's own index.
     */
    fun continueLastQuestion(questionAnswerList: MutableList<QuestionAnswer>) {
        if (jumpToIndex >= 0) {
            calculateNumAndJump(jumpToIndex)
            jumpToIndex = -1
            return
        }
        if (answerConfig.resultMode) {
            return
        }
        var isRight = -1
        questionAnswerList.listIterator(questionAnswerList.size).run {
            while (hasPrevious()) {
                val answer = previous()
                if (!answer.isRight.isNullOrEmpty()) {
                    isRight = nextIndex()
                    break
                }
            }
        }
        // An index of 0 also returns. For example, if only flat items 0 to 2 are judged, the
        // result is 2 and the page moves to that last judged item.
        if (isRight <= 0) {
            return
        }
        calculateNumAndJump(isRight)
    }

    /**
     * 将毫秒数转换为 时:分:秒
     */
    fun getStringTime(time: Long): String {
        // Hours are not wrapped at 24. For example, 3,725,000 ms is 3725 s, which prints as
        // 01:02:05.
        return String.format(
            Locale.CHINA, "%02d:%02d:%02d", time / 1000 / 3600,
            (time / 1000) % 3600 / 60,
            (time / 1000) % 3600 % 60
        )
    }

    /**
     * Only types 10 and 11 are split into children here; any other type, 12 included, is judged
     * and counted as one item. An item counts as answered if it has an answer, a fill answer or an
     * audio file.
     */
    fun finishAnswer() {
        val questionWrongStatic = ArrayList<QuestionAnswer>()
        val questionWrongResult = ArrayList<QuestionAnswer>()
        val questionRightResult = ArrayList<QuestionAnswer>()
        var scoreTotal = 0.0
        var rightCount = 0
        var answerCount = 0
        sheetInfo?.questionList?.forEach {
            if (it.qstType == 10 || it.qstType == 11) {
                it.questionList?.forEach { child ->
                    viewModel.judgeRight(child)
                    if (!child.userAnswer.isNullOrEmpty()
                        || !child.userFillAnswer.isNullOrEmpty()
                        || !child.audioFilePath.isNullOrEmpty()) {
                        answerCount++
                    }
                    // A parent with wrong children goes into questionWrongStatic once, while each
                    // wrong child goes into questionWrongResult. Right children add to the count
                    // and to the score.
                    if (child.isRight == "N") {
                        LogUtils.dTag("lmy", child)
                        if (!questionWrongStatic.contains(it)) {
                            questionWrongStatic.add(it)
                        }
                        LogUtils.dTag("lmy", questionWrongStatic)
                        questionWrongResult.add(child)
                    } else if (child.isRight == "Y") {
                        rightCount++
                        scoreTotal += child.score
                        questionRightResult.add(child)
                    }
                }
            } else {
                viewModel.judgeRight(it)
                if (!it.userAnswer.isNullOrEmpty()
                    || !it.userFillAnswer.isNullOrEmpty()
                ) {
                    answerCount++
                } else if (!it.audioFilePath.isNullOrEmpty()) {
                    answerCount++
                }

                if (it.isRight == "N") {
                    questionWrongStatic.add(it)
                    questionWrongResult.add(it)
                } else if (it.isRight == "Y") {
                    rightCount++
                    scoreTotal += it.score
                    questionRightResult.add(it)
                }
            }
        }
        // Requires sheetInfo to be loaded, because it is asserted non-null here.
        viewModel.finishAnswer(
            sheetInfo!!,
            rightCount,
            questionRightResult,
            questionWrongResult,
            questionWrongStatic,
            answerCount,
            scoreTotal
        )
    }

    /**
     * In normal non-experience mode, sheet type 0 leaves, types 6 and 7 reload the sheet so that
     * its observer can react, and other types only show a toast. If no sheet is loaded, or in
     * result or experience mode, back works as usual.
     */
    override fun onBackPressed() {
        if (!answerConfig.resultMode && !isExperience) {
            sheetInfo?.apply {
                when (type) {
                    0 ->
                        super.onBackPressed()
                    7,
                    6 ->
                        viewModel.getSheetInfo(sheetId!!)
                    else -> toast("如要返回，请先结束答题")
                }
            } ?: super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }


    fun answerChange(position: Int, question: QuestionAnswer) {
        // Starts from the question's own result, then takes the last child that has a non-empty
        // result.
        var right = question.isRight
        question.questionList?.forEach {
            if (!it.isRight.isNullOrEmpty()) {
                right = it.isRight
            }
        }

        // Auto-advance happens when analysis is hidden and the question is judged, or when it is
        // right and the saved auto-next setting is on. It also needs the user to be at the
        // furthest question reached and not in result mode, and then it moves after 500 ms.
        val autoNextQuestion = SPUtils.getInstance("Config").getBoolean("exam_config_auto_next", false)
        if ((!answerConfig.showAnalysis && !right.isNullOrEmpty())
            || (right == "Y" && autoNextQuestion)) {
            if (lastPosition <= currentNum && currentNum + 1 <= totalQuestionNum && !answerConfig.resultMode) {
                Handler().postDelayed(NextQuestionRunnable(this), 500)
            }
        }

        // Refreshes the grid without the resume jump, so answering never moves the page except
        // through the delayed runnable.
        setBottomData(false)

        //答题模式下自动更新答案到本地
        viewModel.updateQuestionAnswer(question)

        // Error records are written only for sheet type 0.
        if (sheetInfo?.type == 0) {
            viewModel.addErrorRecord(sheetInfo!!, question)
        }

        // Reuses the stored start time, so the time recorded by handleSheetInfo is kept.
        viewModel.updateSheetInfo(sheetInfo?.id ?: "", sheetInfo?.startAnswerTime ?: System.currentTimeMillis())

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState == null) return
        extraData = savedInstanceState.getBundle(EXTRA_DATA)
        sheetId = savedInstanceState.getString(ANSWER_SHEET_ID)
        // onSaveInstanceState always writes the config, which is why the non-null assertion holds
        // on restore.
        answerConfig =
            savedInstanceState.getParcelable<AnswerConfig>(ANSWER_CONFIG)!!
        isExperience = savedInstanceState.getBoolean(IS_EXPERIENCE, false)
        // This is the accumulated elapsed offset, which startTimer subtracts from the time limit.
        lastTime = savedInstanceState.getLong("lastTime", 0L)

        if (sheetId.isNullOrEmpty()) {
            Toast.makeText(this, "答题卡信息有误，不能答题", Toast.LENGTH_LONG).show()
            finish()
            return
        }
        viewModel.getSheetInfo(sheetId!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            putBundle(EXTRA_DATA, extraData)
            putString(ANSWER_SHEET_ID, sheetId)
            putParcelable(ANSWER_CONFIG, answerConfig)
            putBoolean(IS_EXPERIENCE, isExperience)
            // The saved value is the elapsed time to date, so after several recreations the
            // offsets keep adding up.
            putLong("lastTime", lastTime + currentTime)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * For example, [single, composite with 3 children, single] fills totalNum with {0:0, 1:3, 2:0}
     * and sets totalQuestionNum to 5. An empty list shows "0/0" and leaves the map empty.
     */
    fun handleQuestionNum() {
        totalQuestionNum = 0
        totalNum.clear()
        if (sheetInfo?.questionList.isNullOrEmpty()) {
            viewTvQuestionNum.text = "0/0"
            return
        }
        sheetInfo?.questionList?.forEachIndexed { index, dpQuestion ->
            if (dpQuestion.qstType == 10 || dpQuestion.qstType == 11) {
                val size = dpQuestion.questionList?.size ?: 0
                totalQuestionNum += size
                totalNum[index] = size
            } else if (dpQuestion.qstType == 12) {
                val size = dpQuestion.questionList?.size ?: 0
                totalQuestionNum += size
                totalNum[index] = size
            } else {
                totalQuestionNum += 1
                totalNum[index] = 0
            }
        }
        handleCurrentQuestionNum()
    }


    /**
     * Walks the pages in order, summing 1 for each single question and the child count for each
     * composite one. For example, with page 1 and offset 2 on the map above, count is 1,
     * currentNum is 3 and the label is "2-3/3", where the total is the number of top-level pages.
     */
    fun handleCurrentQuestionNum(offset: Int = 0) {
        val currentItem = viewPagerQuestionContent.currentItem
        var count = 0

        totalNum.keys.forEach {
            val value = totalNum[it] ?: 0
            if (it == currentItem) {
                //计算当前位置
                currentNum = count + offset

                if (lastPosition <= currentNum) {
                    lastPosition = currentNum
                }

                if (value <= 0) {
                    viewTvQuestionNum.text = "${it + 1}/${totalNum.size}"
                    return
                }
                viewTvQuestionNum.text = "${it + 1}-${offset + 1}/${totalNum.size}"
                return
            }
            count += if (value > 0) value else 1
        }
    }

    /**
     * Converts a flat index into a page. With {0:0, 1:3, 2:0} and num 3, page 0 gives count 1, and
     * page 1 reaches 1+3-1 ≥ 3, so it jumps with totalCount 1. The walk stops once a page index
     * exceeds num, and an index past the end does nothing.
     */
    fun calculateNumAndJump(num: Int, userTouch: Boolean = false) {
        var count = 0
        val keys = totalNum.keys
        for (it in keys) {
            if (it > num) {
                return
            }
            // A jump that lands where count equals num, such as num 4 above on page 2, posts num -
            // count - 1, which is -1.
            if (count == num) {
                handleJumpToQuestion(it, num, count, userTouch)
                return
            }
            val value = totalNum[it] ?: 0
            val destinationIndex = count + if (value > 0) value else 0
            if (destinationIndex - 1 >= num) {
                handleJumpToQuestion(it, num, count, userTouch)
                return
            }
            count += if (value > 0) value else 1
        }
    }

    fun handleJumpToQuestion(index: Int, position: Int, totalCount: Int, userTouch: Boolean) {
        sheetInfo?.questionList?.get(index)?.let {
            //题型2、7在非用户点击时，部分答题卡类型下不自动跳转
            if ((it.qstType == 2 || it.qstType == 7) && !userTouch) {
                // Questions of type 2 or 7 are skipped unless the user tapped, but only when the
                // config type is 1, 2, 5 or 8.
                when (answerConfig.type) {
                    1, 2, 5, 8 -> return
                }
            }
            viewPagerQuestionContent.setCurrentItem(index, false)
            // The value posted is position - totalCount - 1; with num 3 from the example above,
            // that is 1 for the page-1 question's id.
            notifyChildChangeIndex.postValue(mapOf(it.questionId to (position - totalCount - 1)))
        }
    }

    fun getQuestionList(questionAnswer: QuestionAnswer): java.util.ArrayList<QuestionAnswer> {
        val list = java.util.ArrayList<QuestionAnswer>()
        // A composite question of type 10, 11 or 12 expands to its children, and an empty one
        // contributes nothing. Any other question contributes itself.
        when (questionAnswer.qstType) {
            10, 11 -> {
                if (questionAnswer.questionList.isNullOrEmpty()) {
                    return list
                }
                list.addAll(questionAnswer.questionList ?: emptyList())
            }
            12 -> {
                if (questionAnswer.questionList.isNullOrEmpty()) {
                    return list
                }
                list.addAll(questionAnswer.questionList ?: emptyList())
            }
            else -> list.add(questionAnswer)
        }
        return list
    }


}
