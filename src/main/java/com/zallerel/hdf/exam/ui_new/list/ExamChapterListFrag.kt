/*
 * Shows the chapter list for the current exam subject, lets the user filter it, resume an
 * unfinished answer sheet, and unlock locked chapters by sharing to WeChat, WeChat Moments or QQ
 * or by paying through WeChat Pay or Alipay. Loading starts in initData, which resets the filter
 * radio group and asks the answer view model for the last unfinished record; setFilterType then
 * clears the adapter and asks the menu view model for the list. Results come back through LiveData
 * observers registered in initListener, each built with this fragment so it can call back into the
 * public methods here. A local broadcast and an EventBus event, registered in onCreate and removed
 * in onDestroy, both rerun initData.
 */
package com.zallerel.hdf.exam.ui_new.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torlaro.common_pay.core.PayModule
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import cn.torlaro.module_arch.extend.toast
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionMenuPayResult
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.event.ExamIndexRefreshEvent
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.view.ExamMenuOrderFragmentDialog
import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel
import com.zallerel.module_public.module_service.IUserService
import com.zallerel.module_public.widget.ListStateView
import com.zallerel.module_public.widget.ShareDialog
import app.exam.chapter.AliPayResultListener
import app.exam.chapter.AnswerSheetViewModelProvider
import app.exam.chapter.ChapterBooleanObserver
import app.exam.chapter.ChapterBuyConfirmListener
import app.exam.chapter.ChapterItemChangeObserver
import app.exam.chapter.ChapterLoadDataObserver
import app.exam.chapter.ChapterLoadErrorObserver
import app.exam.chapter.ChapterMenuItemObserver
import app.exam.chapter.ChapterParamsObserver
import app.exam.chapter.ChapterPayTypeHandler
import app.exam.chapter.ChapterRadioListener
import app.exam.chapter.ChapterSheetConfirmListener
import app.exam.chapter.ChapterShareListener
import app.exam.chapter.ChapterTitleObserver
import app.exam.chapter.ContinueAnswerListener
import app.exam.chapter.DismissDialogObserver
import app.exam.chapter.ErrorMessageObserver
import app.exam.chapter.HideLastAnswerListener
import app.exam.chapter.ItemClickListener
import app.exam.chapter.LastAnswerObserver
import app.exam.chapter.LoadMoreListener
import app.exam.chapter.MenuViewModelProvider
import app.exam.chapter.ReloadAction
import app.exam.chapter.SheetResultObserver
import app.exam.chapter.ShareResultListener
import app.exam.chapter.ToastMessageObserver
import app.exam.chapter.WeChatPayResultHandler
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.exam_frag_chapter_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExamChapterListFrag : BaseFragmentMVVM() {
    /**
     * Supplied from outside through setSyncState; it is only observed if it was set before
     * onViewCreated runs, because that is the only place an observer is attached.
     */
    private var syncStateLiveData: LiveData<Boolean>? = null
    /**
     * While true, enterAnswer refuses to open a chapter and shows a toast instead.
     */
    var syncState = false
    /**
     * Time in milliseconds of the last list request; starting at 0 makes the first request a
     * forced refresh, since now minus 0 is far above five minutes.
     */
    var refreshListTime: Long = 0
    /**
     * Set by initData to block a second load while one is running; no line in this class sets it
     * back to false.
     */
    var isRefresh = false
    var lastAnswerChapter: QuestionAnswerSheet? = null
    lateinit var adapter: ExamChapterListAdapter
    var emptyView: ListStateView? = null
    /**
     * Chapter and adapter position saved by showShareDialog, read later by the three share methods
     * when they request the unlock.
     */
    var questionMenuResult: QuestionMenuResult? = null
    var index: Int = 0

    val viewModelMenuList by lazy(MenuViewModelProvider(this))

    val viewModelAnswer: ExamAnswerSheetViewModel by lazy(AnswerSheetViewModelProvider(this))

    /**
     * Reloads the list whenever a local broadcast with the action exam_list_refresh_action
     * arrives.
     */
    private val refreshAction = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            initData()
        }
    }

    /**
     * "0" means all chapters, "1" written only and "3" skill only, as mapped in setFilterType.
     */
    var filterType = "0"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.exam_frag_chapter_list, container, false)

    /**
     * Registering here pairs with the unregistering in onDestroy, so both listeners live as long
     * as the fragment, not its view; context!! assumes the fragment is already attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initRefreshBroadcast()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncStateLiveData?.observe(viewLifecycleOwner, ChapterBooleanObserver(this))
        initListView()
        initListener()
        initData()
    }


    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(refreshAction)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns early without a view because the steps below touch view widgets.
     */
    fun initData() {

        if (view == null) return
        if (isRefresh) return
        isRefresh = true
        initRadioGroupData()
        emptyView?.showLoading("加载数据中")
        //查询是否有上次未完成的答题记录
        viewModelAnswer.getLastAnswerResult()
    }


    /**
     * The filter row is hidden only when a current subject exists and its jinengShow is 0; a
     * missing subject keeps it visible. The list is then reloaded with the "all" filter.
     */
    private fun initRadioGroupData() {
        //根据当前科目决定是否显示筛选
        val subjectService = ARouter.getInstance().navigation(IUserService::class.java)
        val subjectEntity = subjectService.getCurrentSubject()
        if (subjectEntity != null && subjectEntity.jinengShow == 0) {
            viewRadioFilter.visibility = View.GONE
        } else
            viewRadioFilter.visibility = View.VISIBLE
        viewRadioFilter.check(R.id.viewRadioAll)
        setFilterType()
    }

    private fun initRadioGroupListener() {
        viewRadioFilter.setOnCheckedChangeListener(ChapterRadioListener(this))
    }

    /**
     * Built before initListView hands it to the adapter, which shows it while the list is empty;
     * its reload action goes through ReloadAction.
     */
    private fun initEmptyView() {
        emptyView = ListStateView(context)
        emptyView?.initState(true)
        emptyView?.setOnRefreshListener(ReloadAction(this))
    }

    private fun initListView() {
        initEmptyView()
        viewChapterList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = ExamChapterListAdapter()
        viewChapterList.adapter = adapter
        adapter.setEmptyView(emptyView)
        adapter.setOnLoadMoreListener(LoadMoreListener(this), viewChapterList)
        adapter.setOnItemClickListener(ItemClickListener(this))
    }


    private fun initListener() {
        initRadioGroupListener()

        //点击关闭
        viewImgLastAnswerTipsClose.setOnClickListener(HideLastAnswerListener(this))
        //点击继续答题
        viewTvLastAnswerChapter.setOnClickListener(ContinueAnswerListener(this))
        // Every observer here is tied to viewLifecycleOwner, so callbacks stop once the view is
        // destroyed and are registered again if the view is recreated.
        viewModelAnswer.getLastAnswerChapter().observe(viewLifecycleOwner, LastAnswerObserver(this))

        viewModelMenuList.resultMenuList.observe(viewLifecycleOwner, ChapterLoadDataObserver(this))
        viewModelMenuList.resultMenuError.observe(viewLifecycleOwner, ChapterLoadErrorObserver(this))
        viewModelMenuList.resultPayMode.observe(viewLifecycleOwner, ChapterMenuItemObserver(this))
        viewModelMenuList.resultUnLock.observe(viewLifecycleOwner, ChapterItemChangeObserver(this))
        viewModelMenuList.resultAliPay.observe(viewLifecycleOwner, ChapterTitleObserver(this))
        viewModelMenuList.resultPayment.observe(viewLifecycleOwner, ToastMessageObserver(this))
        viewModelMenuList.resultWeChatPay.observe(viewLifecycleOwner, ChapterParamsObserver(this))

        viewModelAnswer.getChapterGenerateResult().observe(viewLifecycleOwner, DismissDialogObserver(this))
        viewModelAnswer.getChapterResultError().observe(viewLifecycleOwner, ErrorMessageObserver(this))
        viewModelAnswer.getResultLastSheet().observe(viewLifecycleOwner, SheetResultObserver(this))

    }

    /**
     * Example: with viewRadioOnlySkill checked the filter becomes "3"; any button not matched,
     * including viewRadioAll, gives "0".
     */
    fun setFilterType() {
        //根据选中的按钮确定过滤类型
        filterType = when (viewRadioFilter.checkedRadioButtonId) {
            R.id.viewRadioOnlyWritten -> "1"
            R.id.viewRadioOnlySkill -> "3"
            else -> "0"
        }
        //清空列表，重新加载
        emptyView?.showLoading("加载数据中")
        // Clearing the adapter first lets the empty view show its loading state until the new
        // result arrives through resultMenuList.
        adapter.setNewData(ArrayList())
        //距上次刷新超过5分钟才强制刷新
        val now = System.currentTimeMillis()
        // Example: first call with refreshListTime 0 gives true; a second call two minutes later
        // gives 120000, not above 300000, so false.
        val refresh = now - refreshListTime > 5 * 60 * 1000
        viewModelMenuList.refreshData(filterType, refresh)
        // The time is updated even when the request was not forced, so repeated changes each under
        // five minutes apart keep refresh false.
        refreshListTime = now
    }

    private fun initRefreshBroadcast() {
        val filter = IntentFilter("exam_list_refresh_action")
        LocalBroadcastManager.getInstance(context!!).registerReceiver(refreshAction, filter)
    }

    /**
     * Delivered on the main thread because initData updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: ExamIndexRefreshEvent) {
        initData()
    }

    /**
     * One listener shared by all three share methods, so every share result goes to the same
     * handler.
     */
    private val callback = ShareResultListener(this)

    /**
     * Sends the unlock request right after starting the share rather than waiting for the share
     * callback; questionMenuResult!! requires showShareDialog to have stored a chapter first, and
     * a null platform name is sent as an empty string.
     */
    fun showWeChatMoments(title: String, message: String, url: String) {
        val moments = ShareSDK.getPlatform(WechatMoments.NAME)
        val sp = Platform.ShareParams().apply {
            shareType = Platform.SHARE_WEBPAGE//消息类型
            this.title = title//标题
            text = message//描述
            imageData = BitmapFactory.decodeResource(resources, R.drawable.module_imgload_logo)
            this.url = url//分享的链接
        }
        moments.platformActionListener = callback
        moments.share(sp)
        viewModelMenuList.unLockMenuPermission(questionMenuResult!!.id, index, moments.name ?: "")
    }


    fun setSyncState(syncState: LiveData<Boolean>) {
        syncStateLiveData = syncState
    }

    //回调查询结果 集合中匹配一项
    fun getTargetItem(it: QuestionMenuResult, paperId: Long): QuestionMenuResult? {
        return if (it.id == paperId) it else null
    }

    /**
     * it is handed to AnswerAct.newIntent with the answer config for 0; nothing opens while
     * syncState is true.
     */
    fun enterAnswer(it: String) {
        if (syncState) {
            context?.toast("请先等待同步完成")
            return
        }
        val answerConfig = AnswerConfigUtils.getAnswerConfig(0)
        startActivity(AnswerAct.newIntent(context!!, it, answerConfig))
    }

    /**
     * Colours only the text strictly between the first 《 and the first 》 of the formatted message:
     * for 《abc》 the span starts one past 《 and ends at 》, covering abc. The sheet is then kept in
     * lastAnswerChapter.
     */
    fun setLastAnswerData(it: QuestionAnswerSheet?) {
        val format = String.format(getString(R.string.exam_tips_last_answer_chapter), it?.sheetName)
        //高亮部分设置颜色
        val spannableString = SpannableStringBuilder(format)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.exam_colorAccent))
        spannableString.setSpan(colorSpan, format.indexOf("《") + 1, format.indexOf("》"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        viewTvLastAnswerChapter.text = spannableString
        lastAnswerChapter = it
    }

    /**
     * sweetDialog is the dialog left by the base class call just above; its two buttons get
     * listeners that carry the chapter and the unfinished sheet, and nothing is attached if it is
     * null.
     */
    fun showContinueAnswer(item: QuestionMenuResult, sheet: QuestionAnswerSheet) {
        showWarningCancelOrConfirmMessage("检测到您有未答完的记录，是否继续上次答题？", "继续答题", "重新开始")
        sweetDialog?.let { dialog ->
            dialog.setCancelClickListener(ChapterBuyConfirmListener(dialog, this, item, sheet))
            dialog.setConfirmClickListener(ChapterSheetConfirmListener(dialog, this, item, sheet))
        }
    }

    /**
     * Same flow as the Moments share, except the title gets the 我正在解锁 prefix.
     */
    fun showWeChat(title: String, message: String, url: String) {
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        val sp = Platform.ShareParams().apply {
            shareType = Platform.SHARE_WEBPAGE//消息类型
            this.title = "我正在解锁" + title//标题
            text = message//描述
            imageData = BitmapFactory.decodeResource(resources, R.drawable.module_imgload_logo)
            this.url = url//分享的链接
        }
        wechat.platformActionListener = callback
        wechat.share(sp)
        viewModelMenuList.unLockMenuPermission(questionMenuResult!!.id, index, wechat.name ?: "")
    }

    /**
     * The order map from the view model goes to PayModule unchanged; any exception from setup or
     * launch, including a null context or activity, ends in a toast.
     */
    fun weChatPay(result: Map<String, String>) {
        try {
            val pay = PayModule.setPayWeChatCallbackListener(context!!, WeChatPayResultHandler(this))
            pay.payForWeChat(activity!!, result, "YOUR_WECHAT_APP_ID")
        } catch (ex: Exception) {
            context?.toast("调起微信支付失败了")
        }
    }

    /**
     * A chapter with viewWay "1" unlocks by sharing and needs no pay modes, so an empty list is
     * passed; otherwise pay modes are fetched for its package and position and return through the
     * resultPayMode observer.
     */
    fun showUnLockMode(position: Int) {
        val item = adapter.getItem(position)
        if (item?.viewWay == "1") {
            showUnLock(item, ArrayList(), position)
        } else {
            viewModelMenuList.getChapterPayMode(item!!.mpackage, position)
        }
    }

    /**
     * Chapters with zero or negative question counts stop here with a toast; the others look up
     * the last unfinished sheet, whose result comes back through the getResultLastSheet observer.
     */
    fun handleMenuAction(questionMenuResult: QuestionMenuResult) {
        if (questionMenuResult.qstNum <= 0) {
            context?.toast("当前节点暂时没有题，敬请关注")
            return
        }
        viewModelAnswer.getChapterLastUnFinishSheet(questionMenuResult)
    }

    /**
     * viewWay "1" opens the share dialog and "2" the pay dialog; any other value does nothing.
     */
    fun showUnLock(questionMenuResult: QuestionMenuResult, payModeList: List<QuestionMenuPayResult>, index: Int) {
        if (questionMenuResult.viewWay == "1") {
            showShareDialog(questionMenuResult, index)
        }
        if (questionMenuResult.viewWay == "2") {
            showPayDialog(questionMenuResult, payModeList)
        }
    }

    /**
     * The handler gets the same pay list shown in the dialog, so the selection can be matched back
     * to a pay mode for this chapter.
     */
    private fun showPayDialog(questionMenuResult: QuestionMenuResult, payList: List<QuestionMenuPayResult>) {
        ExamMenuOrderFragmentDialog.show(childFragmentManager, payList).setOnItemSelectListener(ChapterPayTypeHandler(this, payList, questionMenuResult))
    }

    /**
     * The chapter and position must be stored before a share option is chosen, because showWeChat,
     * showWeChatMoments and showQQ read them to request the unlock.
     */
    private fun showShareDialog(questionMenuResult: QuestionMenuResult, index: Int) {
        val shareDialog = ShareDialog()
        shareDialog.show(childFragmentManager, "dialog")
        this.questionMenuResult = questionMenuResult
        this.index = index
        shareDialog.setOnShareListener(ChapterShareListener(this, questionMenuResult))
    }

    /**
     * QQ takes the image as a network address and the link as titleUrl, where the WeChat shares
     * use a decoded bitmap and url.
     */
    fun showQQ(title: String, message: String, url: String) {
        val qq: Platform = ShareSDK.getPlatform(QQ.NAME)
        val qqSP = Platform.ShareParams().apply {
            this.title = "我正在解锁$title"//QQ分享这此内容设置为标题
            text = message
            imageUrl = "http://cdn.example/upload/mavendemo/logo/ic_launcher.png"//网络图片地址
            titleUrl = url //QQ空间跳转url
        }
        qq.platformActionListener = callback
        qq.share(qqSP)
        viewModelMenuList.unLockMenuPermission(questionMenuResult!!.id, index, qq.name ?: "")
    }

    /**
     * payInfo is passed to the Alipay launch as is; the result comes back through
     * AliPayResultListener, and any exception while starting shows a toast.
     */
    fun pay(payInfo: String) {
        try {
            val pay = PayModule.setPayAliCallbackListener(context!!, AliPayResultListener(this))
            pay.payFormAli(activity!!, payInfo)
        } catch (ex: Exception) {
            context?.toast("调起支付宝支付失败了")
        }
    }


}
