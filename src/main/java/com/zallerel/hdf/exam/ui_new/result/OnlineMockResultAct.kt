/*
 * Shows the result of a finished online mock exam. onCreate reads the sheet id and the mock
 * extras, builds a five-column question-number grid, registers observers on three view models, and
 * then asks ExamResultViewModelV2 to load the sheet. Most of the screen works from the shared
 * sheetInfo field: handleSheetInfo fills the header figures, the grid and the per-type tallies
 * from it, and toAnalysis needs it before it asks ExamOnlineMockViewModel to join the result. The
 * share button renders the header image and the whole scroll content into one PNG in the external
 * cache, then opens a share dialog whose targets end in the ShareSDK calls further down.
 */
package com.zallerel.hdf.exam.ui_new.result

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.exam.result.listener.ExamModeSubmitAction
import app.exam.result.listener.OnlineMockRankingObserver
import app.exam.result.listener.OnlineMockResultAnswerObserver
import app.exam.result.listener.OnlineMockSheetAnswerObserver
import app.exam.result.listener.OnlineMockSheetLoadObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import cn.torlaro.module_arch.extend.toast
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.RankingData
import com.zallerel.hdf.exam.ui_new.answer.BottomSheetQuestionNumAdapterV1
import com.zallerel.hdf.exam.view.ExamModeDialog
import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel
import com.zallerel.hdf.exam.viewmodel.ExamResultViewModelV2
import com.zallerel.hdf.exam.viewmodel.OnlineMockViewModel
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.widget.ListStateView
import com.zallerel.module_public.widget.ShareDialog
import com.blankj.utilcode.util.ImageUtils
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class OnlineMockResultAct : BaseActivityMVVM() {

    /**
     * Read from the "sheetId" intent extra. It is passed as the empty string to loadSheetResult
     * when the extra is missing.
     */
    var sheetId: String? = null
    var mockId: Long = 0L
    /**
     * The loaded answer sheet. It is public and stays null until assigned outside the code here.
     * toAnalysis does nothing and handleSheetInfo shows blanks while it is null.
     */
    var sheetInfo: QuestionAnswerSheet? = null
    /**
     * Taken from the "resultMode" boolean extra; it defaults to false.
     */
    var resultModel: Boolean = false
    private var emptyView: ListStateView? = null
    private lateinit var questionNumAdapter: BottomSheetQuestionNumAdapterV1
    /**
     * The "Y" default only lasts until onCreate. There it is replaced by the bundle value, which
     * is null when the "commitType" key is absent, because getString is given null as its default.
     */
    var commitType: String? = "Y"
    /**
     * Index of the last tapped cell in the question grid, or -1 before any tap. It indexes the
     * top-level sheet questions given to the adapter, not the flattened questionList.
     */
    var clickPosition = -1
    /**
     * Flat question list rebuilt by handleQuestionData. Groups of type 10, 11 or 12 are replaced
     * by their child questions, so it can be longer than the adapter's data.
     */
    private var questionList = mutableListOf<QuestionAnswer>()

    /**
     * One listener shared by all three share targets. A completed share shows the success toast,
     * an error shows the failure toast, and a cancel is ignored.
     */
    private val callback = object : PlatformActionListener {
        override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
            this@OnlineMockResultAct.toast("分享成功")
        }

        override fun onCancel(platform: Platform?, action: Int) {

        }

        override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
            this@OnlineMockResultAct.toast("分享失败")
        }

    }

    /**
     * Each view model is created on first access and scoped to this activity through
     * ViewModelProvider(this), so it survives configuration changes.
     */
    private val viewModel: ExamResultViewModelV2 by lazy {
        ViewModelProvider(this).get(ExamResultViewModelV2::class.java)
    }

    val onlineViewModel: OnlineMockViewModel by lazy {
        ViewModelProvider(this).get(OnlineMockViewModel::class.java)
    }

    val mockViewModel: ExamOnlineMockViewModel by lazy {
        ViewModelProvider(this).get(ExamOnlineMockViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_result_online_mock)
        setToolbar(findViewById(R.id.toolbar))
        setStatusBarColor(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The grid and the observers are set up before loadSheetResult runs. The lateinit
        // questionNumAdapter would throw if handleSheetInfo ran before initBottomSheetQuestionNum,
        // and the error observer needs emptyView to exist.
        sheetId = intent.getStringExtra("sheetId")
        intent.getBundleExtra("answer_extra_data").also { bundle ->
            mockId = bundle.getLong("mockId", 0L)
            commitType = bundle.getString("commitType", null)
        }
        resultModel = intent.getBooleanExtra("resultMode", false)
        initBottomSheetQuestionNum()
        initListener()
        initViewListener()
        viewModel.loadSheetResult(sheetId ?: "")
    }


    override fun onDestroy() {
        super.onDestroy()
        // Undoes the setStatusBarColor call made in onCreate.
        releaseStatusBarColor()
    }

    private fun initBottomSheetQuestionNum() {

        findViewById<RecyclerView>(R.id.viewQuestionResultList).also {
            it.layoutManager = GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false)
        }
        // Starts from answer config 0 but forces resultMode on before the adapter is built, so the
        // grid is drawn in result mode.
        val config = AnswerConfigUtils.getAnswerConfig(0)
        config.resultMode = true
        questionNumAdapter = BottomSheetQuestionNumAdapterV1(config)
        // The empty view shows a "counting data" message while the list has no items. The error
        // observer later switches it to the ERROR state.
        emptyView = ListStateView(this).also {
            it.setMessage("正在统计数据中")
        }
        questionNumAdapter.setEmptyView(emptyView)
        findViewById<RecyclerView>(R.id.viewQuestionResultList).adapter =
            questionNumAdapter

        // The position is stored before toAnalysis runs, so clickPosition already holds the tapped
        // cell when the join request is made.
        questionNumAdapter.setOnItemClickListener { _, _, position ->
            clickPosition = position
            toAnalysis()
        }
    }

    private fun initListener() {
        // Any error from the sheet load turns the grid's empty view into an error state with a "no
        // data" message. The other three observers are given this activity and receive the answer,
        // join, ranking and sheet results.
        viewModel.errorLiveData.observe(this, Observer {
            emptyView?.setState(ListStateView.ListViewState.ERROR)
            emptyView?.setMessage("没有数据")
        })
        mockViewModel.getAnalysisResult().observe(this, OnlineMockResultAnswerObserver(this))
        mockViewModel.getJoinResult().observe(this, OnlineMockSheetAnswerObserver(this))
        onlineViewModel.getPersonDataResult().observe(this, OnlineMockRankingObserver(this))
        viewModel.resultLiveData.observe(this, OnlineMockSheetLoadObserver(this))
    }

    private fun initViewListener() {
        findViewById<TextView>(R.id.viewTvAgain).setOnClickListener { showExamMode() }
        findViewById<TextView>(R.id.viewTvShare).setOnClickListener { createScreen() }
        findViewById<TextView>(R.id.viewTvShowAnalysis).setOnClickListener { toAnalysis() }
    }

    /**
     * Refreshes every figure on the screen from sheetInfo and is safe to call again: the question
     * list is cleared first and each text is overwritten. Worked score: a score of 87.5 is rounded
     * HALF_UP to scale 0 and shows as "88分".
     */
    fun handleSheetInfo() {
        handleQuestionData()
        // 卷名
        findViewById<TextView>(R.id.viewTvPaperName).text = sheetInfo?.sheetName
        // 正确率
        findViewById<TextView>(R.id.viewTvAnswerRate).also { tv ->
            BigDecimal((sheetInfo?.rightRate ?: 0.0).toString())
                ?.multiply(BigDecimal(100))
                    ?.setScale(1, RoundingMode.HALF_UP)
                    ?.toPlainString().also {
                // The rate goes through toString into BigDecimal, which avoids binary double
                // noise. For example, 0.8567 becomes 85.6700, which rounds to 85.7 and displays as
                // "正确率：85.7%"; a null sheet or rate gives "0.0%".
                tv.text = "正确率：${it}%"
            }
        }
        // 用时：没有 uuid 时按秒计，否则按分钟计
        findViewById<TextView>(R.id.viewTvAnswerTime).also { tv ->
            val isSheetMock = sheetInfo?.uuid.isNullOrEmpty()
            // getStringTime expects milliseconds, so answerTime is scaled by 1000 for seconds or
            // by 60000 for minutes. For example, 125 in the minute branch becomes 7,500,000 ms and
            // displays as "02:05:00".
            tv.text = if (isSheetMock) {
                "用时：${getStringTime((sheetInfo?.answerTime ?: 0L) * 1000)}"
            } else {
                "用时：${getStringTime((sheetInfo?.answerTime ?: 0L) * 1000 * 60)}"
            }
        }
        // 题数
        findViewById<TextView>(R.id.viewTvQuestionNum).also { tv ->
            tv.text = "题数：${sheetInfo?.answerNum}/${sheetInfo?.totalQuestionNum}"
        }
        // 分数
        findViewById<TextView>(R.id.viewTvScore).also { tv ->
            tv.text = "${sheetInfo?.score?.run {
                this?.toDouble()
            }?.toBigDecimal()?.setScale(0, RoundingMode.HALF_UP)?.toPlainString()}分"
        }
        // 正确率
        setQuestionTypeNum()
    }

    /**
     * The grid gets the unflattened top-level list, so grid positions match sheetInfo.questionList
     * rather than the flattened questionList.
     */
    private fun handleQuestionData() {
        questionList.clear()
        sheetInfo?.questionList?.forEach { first ->
            questionList.addAll(getQuestionList(first))
        }
        questionNumAdapter.setAnswerData(sheetInfo?.questionList ?: emptyList())

    }

    /**
     * Types 12, 10 and 11 are replaced by their child questions, and a group with no children
     * contributes nothing at all. Every other type, including unknown ones, contributes itself as
     * a single item.
     */
    private fun getQuestionList(first: QuestionAnswer): List<QuestionAnswer> {
        val qList: MutableList<QuestionAnswer> = mutableListOf()
        when (first.qstType) {
            12 -> {
                if (first.questionList.isNullOrEmpty()) {
                    return qList
                }
                qList.addAll(first.questionList ?: emptyList())
            }

            10, 11 -> {
                if (first.questionList.isNullOrEmpty()) {
                    return qList
                }
                qList.addAll(first.questionList ?: emptyList())
            }
            else -> {
                qList.add(first)
            }
        }
        return qList
    }


    fun toAnalysis() {
        sheetInfo ?: return
        // The early return protects the two non-null assertions. The mode argument is always "P"
        // here.
        mockViewModel.joinResultModel(sheetInfo!!, mockId, sheetInfo!!.paperId, "P")
    }

    fun showExamMode() {
        ExamModeDialog().apply {
            // The submit action gets both this activity and the dialog, so it can act on either
            // once the user picks a mode.
            setSubmitAction(ExamModeSubmitAction(this@OnlineMockResultAct, this))
        }.show(supportFragmentManager, "redo")
    }


    /**
     * Counts total and correct answers per question type. An answer counts as correct only if it
     * is non-empty and isRight equals "Y", so an unanswered question counts toward the total but
     * never as right. Types 10 and 11 are tallied per child question. Type 12 and any type not
     * listed are not tallied at all.
     */
    private fun setQuestionTypeNum() {

        var A1A2Right = 0 // 选择题正确数
        var A1A2Num = 0 // 选择题数目
        var A3A4Right = 0
        var A3A4Num = 0
        var DecideRight = 0
        var DecideNum = 0
        var FillRight = 0
        var FillNum = 0

        var DuoXuanRight = 0 // 多选
        var DuoXuanNum = 0
        var B1Right = 0
        var B1Num = 0
        sheetInfo?.questionList?.forEach { first ->
            when (first.qstType) {
                1 -> {
                    A1A2Num++
                    if (!first.userAnswer.isNullOrEmpty()) {
                        if (first.isRight == "Y") {
                            A1A2Right++
                        }
                    }
                }
                10 -> { // A3/A4
                    first.questionList?.forEach { second ->
                        A3A4Num++
                        if (!second.userAnswer.isNullOrEmpty()) {
                            if (second.isRight == "Y") {
                                A3A4Right++
                            }
                        }
                    }
                }
                11 -> {
                    first.questionList?.forEach { second ->
                        B1Num++
                        if (!second.userAnswer.isNullOrEmpty()) {
                            if (second.isRight == "Y") {
                                B1Right++
                            }
                        }
                    }
                }
                3 -> {
                    DecideNum++
                    if (!first.userAnswer.isNullOrEmpty()) {
                        if (first.isRight == "Y") {
                            DecideRight++
                        }
                    }
                }
                7 -> {
                    FillNum++
                    if (!first.userFillAnswer.isNullOrEmpty()) {
                        if (first.isRight == "Y") {
                            FillRight++
                        }
                    }
                }
                2 -> {
                    DuoXuanNum++
                    if (!first.userAnswer.isNullOrEmpty()) {
                        if (first.isRight == "Y") {
                            DuoXuanRight++
                        }
                    }
                }
            }
        }

        // 选择题
        findViewById<TextView>(R.id.viewTvA1A2RightNum).text = "${A1A2Right}/${A1A2Num}"
        findViewById<TextView>(R.id.viewTvA3A4RightNum).text = "${A3A4Right}/${A3A4Num}"
        findViewById<TextView>(R.id.viewTvB1RightNum).text = "${B1Right}/${B1Num}"
        findViewById<TextView>(R.id.viewTvDecideRightNum).text = "${DecideRight}/${DecideNum}"
        findViewById<TextView>(R.id.viewTvDuoXuanRightNum).text = "${DuoXuanRight}/${DuoXuanNum}"
        findViewById<TextView>(R.id.viewTvFillRightNum).text = "${FillRight}/${FillNum}"

        // Each type row is hidden when it has no questions, which also avoids dividing by zero.
        // The ratio is rounded to two places before it is scaled by 100, so the shown rate moves
        // in whole percents. For example, 2/3 gives 0.67, which shows as "67.0%", and 1/8 gives
        // 0.13, which shows as "13.0%".
        if (A1A2Num <= 0) {
            findViewById<LinearLayout>(R.id.viewQuestionTypeA1A2)?.visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.viewQuestionTypeA1A2)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.viewTvA1A2RightRate).also { tv ->
                BigDecimal.valueOf(A1A2Right.toLong()).divide(BigDecimal.valueOf(A1A2Num.toLong()), 2, RoundingMode.HALF_UP)
                    .multiply(BigDecimal(100)).setScale(1, RoundingMode.HALF_UP)
                    .toPlainString()?.also {
                        tv.text = "${it}%"
                    }
            }
        }

        if (A3A4Num <= 0) {
            findViewById<LinearLayout>(R.id.viewQuestionTypeA3A4)?.visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.viewQuestionTypeA3A4)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.viewTvA3A4RightRate).also { tv ->
                BigDecimal.valueOf(A3A4Right.toLong()).divide(BigDecimal.valueOf(A3A4Num.toLong()), 2, RoundingMode.HALF_UP)
                    .multiply(BigDecimal(100)).setScale(1, RoundingMode.HALF_UP)
                    .toPlainString()?.also {
                        tv.text = "${it}%"
                    }
            }
        }

        if (DuoXuanNum <= 0) {
            findViewById<LinearLayout>(R.id.viewQuestionTypeDuoXuan)?.visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.viewQuestionTypeDuoXuan)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.viewTvDuoXuanRightRate).also { tv ->
                BigDecimal.valueOf(DuoXuanRight.toLong()).divide(BigDecimal.valueOf(DuoXuanNum.toLong()), 2, RoundingMode.HALF_UP)
                    .multiply(BigDecimal(100)).setScale(1, RoundingMode.HALF_UP)
                    .toPlainString()?.also {
                        tv.text = "${it}%"
                    }
            }
        }

        if (DecideNum <= 0) {
            findViewById<LinearLayout>(R.id.viewQuestionTypeDecide)?.visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.viewQuestionTypeDecide)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.viewTvDecideRightRate).also { tv ->
                BigDecimal.valueOf(DecideRight.toLong()).divide(BigDecimal.valueOf(DecideNum.toLong()), 2, RoundingMode.HALF_UP)
                    .multiply(BigDecimal(100)).setScale(1, RoundingMode.HALF_UP)
                    .toPlainString()?.also {
                        tv.text = "${it}%"
                    }
            }
        }

        if (FillNum <= 0) {
            findViewById<LinearLayout>(R.id.viewQuestionTypeFill)?.visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.viewQuestionTypeFill)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.viewTvFillRightRate).also { tv ->
                BigDecimal.valueOf(FillRight.toLong()).divide(BigDecimal.valueOf(FillNum.toLong()), 2, RoundingMode.HALF_UP)
                    .multiply(BigDecimal(100)).setScale(1, RoundingMode.HALF_UP)
                    .toPlainString()?.also {
                        tv.text = "${it}%"
                    }
            }
        }

        if (B1Num <= 0) {
            findViewById<LinearLayout>(R.id.viewQuestionTypeB1)?.visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.viewQuestionTypeB1)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.viewTvB1RightRate).also { tv ->
                BigDecimal.valueOf(B1Right.toLong()).divide(BigDecimal.valueOf(B1Num.toLong()), 2, RoundingMode.HALF_UP)
                    .multiply(BigDecimal(100)).setScale(1, RoundingMode.HALF_UP)
                    .toPlainString()?.also {
                        tv.text = "${it}%"
                    }
            }
        }

        // The whole statistics card is hidden only when all six tallies are empty. Otherwise it
        // keeps whatever visibility it already has.
        if (A1A2Num <= 0 && A3A4Num <= 0 && DecideNum <= 0 && FillNum <= 0 && B1Num <= 0 && DuoXuanNum <= 0) {
            findViewById<CardView>(R.id.viewLayoutData)?.visibility = View.GONE
        }
    }


    /**
     * Draws the header image view into a new bitmap of its current size. createBitmap throws if
     * the view has not been laid out (width or height of 0); createScreen catches that.
     */
    fun getHeaderBg(): Bitmap {
        val viewHeader = Bitmap.createBitmap(findViewById<ImageView>(R.id.viewheaderBg).width,
                findViewById<ImageView>(R.id.viewheaderBg).height,
                Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            findViewById<ImageView>(R.id.viewheaderBg).draw(canvas)
        }
        return viewHeader
    }

    /**
     * The result takes the second bitmap's size and starts filled with the window background
     * colour. The first bitmap is drawn at the origin with an identity matrix and the second is
     * drawn over it, so the header shows only where the content is transparent, and any part
     * outside the second bitmap's size is clipped.
     */
    fun mergeBitmap(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(secondBitmap.width, secondBitmap.height, secondBitmap.config)
        val canvas = Canvas(bitmap)
        canvas.drawColor(ContextCompat.getColor(this, R.color.windowBackground))
        val matrix = Matrix()
        canvas.drawBitmap(firstBitmap, matrix, null)
        canvas.drawBitmap(secondBitmap, 0f, 0f, null)
        return bitmap
    }

    /**
     * The height is the sum of the children's heights, so the bitmap covers the full scrollable
     * content rather than only the visible viewport. A view with no children gives a height of 0,
     * which makes createBitmap throw.
     */
    private fun getScrollViewBitmap(mScrollView: NestedScrollView): Bitmap {
        var h = 0
        var bitmap: Bitmap? = null
        for (i in 0 until mScrollView.getChildCount()) {
            h += mScrollView.getChildAt(i).getHeight()
        }
        bitmap = Bitmap.createBitmap(mScrollView.getWidth(), h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        mScrollView.draw(canvas)
        return bitmap
    }

    fun createScreen() {
        try {

            // Any exception while building or saving the image, as well as a false return from
            // ImageUtils.save, ends in the same "screenshot save failed" toast. The share dialog
            // opens only after the PNG has been written.
            val bitmap: Bitmap = mergeBitmap(getHeaderBg(), getScrollViewBitmap(findViewById<NestedScrollView>(R.id.viewContentScroll)))
            // The file name depends only on paperId, so sharing the same paper again reuses one
            // file name under exam-share in the external cache directory.
            val cacheFile = File(externalCacheDir,
                    "/exam-share/online_mock${sheetInfo?.paperId}" + ".png")
            if (ImageUtils.save(bitmap, cacheFile, Bitmap.CompressFormat.PNG)) {
                showShareDialog(bitmap, cacheFile)
            } else {
                toast("模考结果截图保存失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toast("模考结果截图保存失败")
        }
    }


    private fun showShareDialog(bitmap: Bitmap, cacheFile: File) {
        val dialog = ShareDialog()
        // The dialog is shown first and given its callback right after, in the same call. The
        // callback gets this activity, the bitmap and the saved file.
        dialog.show(supportFragmentManager, "dialog")
        // Both WeChat targets receive the bitmap in memory, while QQ receives the saved file path.
        dialog.setShareCallback(app.exam.result.listener.ShareCallbackImpl(this, bitmap, cacheFile))
    }

    /**
     * This and the next two methods differ only in their ShareSDK platform and image source. All
     * three share a single image and report through the shared callback.
     */
    fun showWeChat(bitmap: Bitmap) {
        ShareSDK.getPlatform(Wechat.NAME).also { wx ->
            val params = Platform.ShareParams()
            params.shareType = Platform.SHARE_IMAGE
            params.imageData = bitmap
            wx.platformActionListener = callback
            wx.share(params)
        }
    }

    fun showWeChatMoments(bitmap: Bitmap) {
        ShareSDK.getPlatform(WechatMoments.NAME).also { friends ->
            val params = Platform.ShareParams()
            params.shareType = Platform.SHARE_IMAGE
            params.imageData = bitmap
            friends.platformActionListener = callback
            friends.share(params)
        }
    }

    fun showQQ(cacheFile: File) {
        ShareSDK.getPlatform(QQ.NAME).also { qq ->
            val params = Platform.ShareParams()
            params.shareType = Platform.SHARE_IMAGE
            params.imagePath = cacheFile.path
            qq.platformActionListener = callback
            qq.share(params)
        }
    }

    /**
     * Takes milliseconds and formats them as zero-padded hours, minutes and seconds, with no day
     * rollover. For example, 3,725,000 ms is 3725 s, which gives hour 1, minute 2 and second 5, so
     * the result is "01:02:05".
     */
    private  fun getStringTime(cssj: Long): String{
        val hour = cssj / 1000 / 3600
        val minute = cssj / 1000 % 3600 / 60
        val second = cssj / 1000 % 60
        return String.format(Locale.CHINA,"%02d:%02d:%02d", hour,minute, second)
    }


    /**
     * A null ranking returns early and leaves the card as it was. Otherwise the card is made
     * visible and filled in. Scores are rounded HALF_UP to one decimal.
     */
    fun showPersonData(data: RankingData?) {
        data ?: return
        findViewById<CardView>(R.id.viewPersonDataLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.viewTvSignPersonNum).text =  "本期考生：${data.studentNum}(人)"
        findViewById<TextView>(R.id.viewTvMaxScore).text =
            "${data.topScore.toBigDecimal().setScale(1, RoundingMode.HALF_UP).toPlainString()}"
        findViewById<TextView>(R.id.viewTvAverageScore).text =
            "${data.averageScore.toBigDecimal().setScale(1, RoundingMode.HALF_UP).toPlainString()}"
        // The multiplication by 100 happens in double before the value becomes a BigDecimal. For
        // example, 0.07 × 100 is 7.000000000000001, which rounds to "7.0%", and 0.9234 shows as
        // "92.3%".
        findViewById<TextView>(R.id.viewTvAverageRate).text =
            "${
                BigDecimal((data.accuracy * 100).toString()).setScale(1, RoundingMode.HALF_UP)
                    ?.toPlainString()
            }%"
        findViewById<TextView>(R.id.viewTvCurrentRanking).text = "${data.ranking}"


    }

}
