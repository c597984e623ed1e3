/*
 * Shows one online mock with its papers and lets the user sign up, set a reminder, consult
 * service, or open the video and mock lists. onCreate wires the views and the view-model
 * observers, then turns on the refresh spinner and calls onRefresh. onRefresh asks the view model
 * for the mock whose id is the loaded onlineMock's id, or the mockId extra before anything has
 * loaded. setMockData draws the loaded mock. Signing up goes from showUnLock to the share dialog
 * and then to share. A reminder goes from setAlarm through ExamPermissionHelper to the calendar
 * write in needsPermission.
 */
package com.zallerel.hdf.exam.ui_new.exam

import android.content.ContentValues
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.CalendarContract
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import cn.torlaro.module_arch.extend.toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.m7.imkfsdk.entity.GoodsCardEntity
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.OnlineMock
import com.zallerel.hdf.exam.entity.OnlineMockPaper
import com.zallerel.hdf.exam.ui_new.exam.list.ExamOnlineMockListAct
import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel
import com.zallerel.module_public.module_service.IUserService
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.widget.ShareDialog
import exam.index.listener.AnswerSheetObserver
import exam.index.listener.ConsultClickListener
import exam.index.listener.DismissDialogListener
import exam.index.listener.EmptyMessageObserver
import exam.index.listener.ExamIndexActionClickListener
import exam.index.listener.ExamPermissionHelper
import exam.index.listener.ExamShareDialogListener
import exam.index.listener.MockLoadedObserver
import exam.index.listener.OnlineMockListClickListener
import exam.index.listener.OnlineMockViewModelLazy
import exam.index.listener.OnlinePaperItemClickListener
import exam.index.listener.PermissionCancelListener
import exam.index.listener.PermissionProceedListener
import exam.index.listener.RateAppDialogListener
import exam.index.listener.RefreshObserver
import exam.index.listener.ResultOpenObserver
import exam.index.listener.ShareActionListener
import exam.index.listener.VideoPlayClickListener
import kotlinx.android.synthetic.main.exam_act_online_mock_index.*
import permissions.dispatcher.GrantableRequest
import app.wechat.service.WeChatCustomerServiceHelper
import java.util.TimeZone

/**
 * 线上模考：最近一场（或 mockId 指定的一场）模考与其试卷；按状态报名（分享解锁）、设考试提醒、考试、练习或看成绩，
 * 咨询客服，看介绍视频，往期与我的模考
 */
@Route(path = "/exam/online/mock/index")
class ExamIndexAct : BaseActivityMVVM(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Resolved on first access through OnlineMockViewModelLazy, which is built with this activity.
     */
    val viewModel: ExamOnlineMockViewModel by lazy(OnlineMockViewModelLazy(this))

    /**
     * Filled by setMockData with the current mock's papers, or with an empty list.
     */
    val adapter = OnlinePaperAdapter()

    /**
     * Null until a mock is loaded. While it is null, setMockData returns without touching the
     * views, and handleClick falls through to a refresh because null never equals "S".
     */
    var onlineMock: OnlineMock? = null

    var commitType: String = ""

    var currentPaperTime: Long = 0L

    /**
     * Read from the "mockId" extra, with 0 when the extra is absent. It is sent as is to
     * getLastMock, and only until onlineMock has an id.
     */
    private var mockId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_online_mock_index)
        setStatusBarColor(toolbar)
        setToolbar(toolbar)
        // Must be read before the onRefresh call at the end of onCreate, or the first load would
        // ignore the extra.
        mockId = intent.getLongExtra("mockId", 0L)
        viewPaperList.layoutManager = LinearLayoutManager(this)
        adapter.onItemClickListener = OnlinePaperItemClickListener(this)
        viewPaperList.adapter = adapter
        viewTvAction.setOnClickListener(ExamIndexActionClickListener(this))
        viewTvConsult.setOnClickListener(ConsultClickListener(this))
        viewTvVideo.setOnClickListener(VideoPlayClickListener(this))
        viewTvPastMock.setOnClickListener(OnlineMockListClickListener(this))
        viewTvMyMock.setOnClickListener {
            // Opens the same list screen as the past-mocks button, but with isMe set to true.
            startActivity(Intent(this, ExamOnlineMockListAct::class.java).putExtra("isMe", true))
        }
        viewSwipeLayout.setOnRefreshListener(this)
        viewModel.getOnlineMockResult().observe(this, MockLoadedObserver(this))
        viewModel.getOnlineMockResultError().observe(this, EmptyMessageObserver(this))
        viewModel.getOnlineUnLockResult().observe(this, RefreshObserver(this))
        viewModel.getJoinResult().observe(this, AnswerSheetObserver(this))
        // Error results and the result-sheet id both go to an EmptyMessageObserver built with this
        // activity.
        viewModel.getExamResultSheetId().observe(this, EmptyMessageObserver(this))
        // Only the sheet's id goes to a new ResultOpenObserver. A null sheet is ignored.
        viewModel.getAnalysisResult().observe(this, { sheet -> sheet?.let { ResultOpenObserver(this).onChanged(it.id) } })
        viewModel.getJoinResultError().observe(this, { toast(it) })
        // The spinner is turned on by hand because calling onRefresh directly does not show it.
        // Only a swipe does that.
        viewSwipeLayout.isRefreshing = true
        onRefresh()
    }

    override fun onRefresh() {
        // Example: opened with mockId 700, the first call is getLastMock(700). Once the mock with
        // id 700 is loaded, later refreshes use its id.
        viewModel.getLastMock(onlineMock?.id ?: mockId)
    }

    fun setMockData() {
        val mock = onlineMock ?: return
        viewTvMockName.text = mock.mockExamName
        // Order matters: sign-up status wins over buttonFlag. So isSign "S" with buttonFlag "J"
        // shows 报名, and any flag other than "W" or "J", an empty one included, shows 已结束.
        viewTvAction.text = when {
            mock.isSign == "S" -> "报名"
            mock.buttonFlag == "W" -> "未开始"
            mock.buttonFlag == "J" -> "进行中"
            else -> "已结束"
        }
        // A null paper list clears the adapter instead of keeping the old papers.
        adapter.setNewData(mock.paperList ?: listOf())
    }

    /** 底部按钮：未报名时分享报名，否则刷新本场模考 */
    fun handleClick() {
        if (onlineMock?.isSign == "S") showUnLock() else onRefresh()
    }

    fun showUnLock() {
        val dialog = ShareDialog("分享后即可报名")
        dialog.show(supportFragmentManager, "share")
        // The callback is attached after show(). It only has to be in place before the user taps
        // an option.
        dialog.setShareCallback(ExamShareDialogListener(this))
    }

    /**
     * showWeChat, showWeChatMoments and showQQ differ only in the ShareSDK platform name passed to
     * share.
     */
    fun showWeChat(title: String, message: String, url: String) = share(Wechat.NAME, title, message, url)

    fun showWeChatMoments(title: String, message: String, url: String) = share(WechatMoments.NAME, title, message, url)

    fun showQQ(title: String, message: String, url: String) = share(QQ.NAME, title, message, url)

    private fun share(platformName: String, title: String, message: String, url: String) {
        val platform = ShareSDK.getPlatform(platformName)
        // The listener is set before share() so that the share's outcome reaches
        // ShareActionListener.
        platform.platformActionListener = ShareActionListener(this)
        platform.share(Platform.ShareParams().apply {
            shareType = Platform.SHARE_WEBPAGE
            this.title = title
            text = message
            // The app logo is decoded again on every share and used as the card's image.
            imageData = BitmapFactory.decodeResource(resources, R.drawable.module_imgload_logo)
            this.url = url
        })
    }

    /** 未开始的试卷：读写日历的权限到手后设考试提醒 */
    fun setAlarm(paper: OnlineMockPaper) {
        // Only asks for calendar access through the helper. The event itself is written by
        // needsPermission.
        ExamPermissionHelper.requestCalendarPermission(this, paper)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the grant result to the helper after the default handling.
        ExamPermissionHelper.handleCalendarPermissionResult(this, requestCode, grantResults)
    }

    fun needsPermission(paper: OnlineMockPaper) {
        // Takes the _ID of the first calendar row. A null cursor or an empty one gives null, which
        // ends with a toast and no event.
        val calendarId = contentResolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            null, null, null)?.use { if (it.moveToFirst()) it.getLong(0) else null }
        if (calendarId == null) {
            toast("没有可用的日历，提醒设置失败")
            return
        }
        // 提醒在本场模考开始时
        val start = onlineMock?.beginName ?: System.currentTimeMillis()
        contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, "${onlineMock?.mockExamName ?: ""} ${paper.paperName}")
            put(CalendarContract.Events.DTSTART, start)
            // The end is the start plus the paper length. Example: paperTime 150 gives 150 × 60 ×
            // 1000 = 9,000,000 ms, which is 2.5 hours.
            put(CalendarContract.Events.DTEND, start + paper.paperTime * 60 * 1000L)
            // The calendar provider needs a time zone for a single event, so the device's default
            // zone is used.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        })
        toast("已设置考试提醒")
    }

    /**
     * Each button gets a listener that wraps the pending permission request.
     */
    fun showRationale(request: GrantableRequest) {
        AlertDialog.Builder(this)
            .setMessage("设置考试提醒需要读写日历的权限")
            .setPositiveButton("允许", PermissionProceedListener(request))
            .setNegativeButton("拒绝", PermissionCancelListener(request))
            .show()
    }

    fun permissionDenied() {
        toast("没有日历权限，不能设置考试提醒")
    }

    fun neverAsk() {
        // The builder itself is handed to the settings button's listener.
        val builder = AlertDialog.Builder(this)
        builder.setMessage("日历权限已被禁止，请在设置中打开")
            .setPositiveButton("去设置", RateAppDialogListener(builder))
            .setNegativeButton("取消", DismissDialogListener)
            .show()
    }

    /** 咨询：把本场模考作为商品卡片发给客服 */
    fun startOnlineService() {
        // The current user may be null, and then the nickname, id and avatar are sent as empty
        // strings.
        val user = ARouter.getInstance().navigation(IUserService::class.java).currentUser()
        WeChatCustomerServiceHelper.openChatWithCard(this, GoodsCardEntity("", onlineMock?.mockExamName ?: "", "线上模考", "", "",
            user?.nickname ?: "", user?.id?.toString() ?: "", user?.avatar ?: ""))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the setStatusBarColor call made in onCreate.
        releaseStatusBarColor()
    }
}
