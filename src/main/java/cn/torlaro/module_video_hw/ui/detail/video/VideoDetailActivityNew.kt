/*
 * Drives the course detail screen. It loads the course, hands the directory to
 * VideoDetailDirectoryFragment over EventBus, and plays whichever section the directory picks once
 * the server returns a playable address. The activity and the directory talk only through events:
 * VideoInfoEvent goes out with the loaded detail, and VideoDirectoryEvent comes back with a chosen
 * section or chapter package. The chapter field is the section every watch-time report refers to,
 * and play() replaces it only after a successful verify.
 */
package cn.torlaro.module_video_hw.ui.detail.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_arch.extend.toast
import cn.torlaro.module_arch.ui.BaseActivity
import cn.torlaro.module_video_hw.R
import cn.torlaro.module_video_hw.entity.CourseInfo
import cn.torlaro.module_video_hw.entity.VideoChapter
import cn.torlaro.module_video_hw.entity.VideoSearch
import cn.torlaro.module_video_hw.entity.VideoVerifyResult
import cn.torlaro.module_video_hw.event.NextChapterEvent
import cn.torlaro.module_video_hw.event.VideoDirectoryEvent
import cn.torlaro.module_video_hw.event.VideoInfoEvent
import cn.torlaro.module_video_hw.repository.VideoListRepository
import cn.torlaro.module_video_hw.ui.home.video_list.StringToDouble
import cn.torlaro.module_video_hw.ui.home.video_list.setDefPrice
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.zallerel.module_public.entity.ConfirmOrder
import com.zallerel.module_public.utils.PlayerUtils
import kotlinx.android.synthetic.main.module_video_activity_video_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
// android-all's hidden Context.getUserId() would win over the extension's plain name
import cn.torlaro.module_video_hw.ui.detail.video.userId as loginUserId

/**
 * 视频课程详情：课程信息、章节包与目录（VideoDetailDirectoryFragment）、播放所选的节（先校验可否播放），
 * 播完自动播下一节，上报观看时长，收藏/取消收藏，购买（创建订单页）
 */
@Route(path = "/video/detail")
class VideoDetailActivityNew : BaseActivity() {

    companion object {
        /**
         * kpointId -1 means no section was requested; the directory fragment receives the value as
         * its starting section.
         */
        fun start(context: Context, courseId: Long, kpointId: Long = -1) {
            context.startActivity(Intent(context, VideoDetailActivityNew::class.java)
                .putExtra("courseId", courseId).putExtra("kpointId", kpointId))
        }
    }

    private val repository by lazy { VideoListRepository() }
    // 离开页面时的时长上报不随 onDestroy 取消
    private val playTimeRepository by lazy { VideoListRepository() }
    /**
     * Stays 0 when the intent carries no courseId extra.
     */
    private var courseId = 0L
    /**
     * Null until the first detail load succeeds, and buy() does nothing before then.
     */
    private var courseInfo: CourseInfo? = null
    /**
     * The section whose position gets reported. play() sets it after a successful verify, and a
     * non-autoplay directory event sets it only when nothing is set yet.
     */
    private var chapter: VideoChapter? = null
    /**
     * Starts from the server's isFav and flips only when a collect call succeeds.
     */
    private var isCollected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_video_activity_video_detail)
        setToolbar(toolBar)
        courseId = intent.getLongExtra("courseId", 0L)
        // 播放器内核与硬解按播放设置
        PlayerUtils.switchPlayerCore()
        PlayerUtils.setHardDecodeEnable()
        viewVideoPlayer.setVideoAllCallBack(object : VideoAllCallBack {
            // When a section ends, its time is reported first, while chapter still points at it;
            // NextChapterEvent then asks the directory for the next section.
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                commitPlayTime()
                EventBus.getDefault().post(NextChapterEvent())
            }
        })
        // Registration comes before commitNow, which attaches the fragment synchronously, so
        // events posted while the fragment is being set up are received.
        EventBus.getDefault().register(this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.viewDirectoryLayout, VideoDetailDirectoryFragment.getInstance(intent.getLongExtra("kpointId", -1L)))
            .commitNow()
        viewBtnCollect.setOnClickListener { collect() }
        viewBtnBuy.setOnClickListener { buy() }
        // 0 asks for the course's default chapter package, and the result goes to the directory as
        // a VideoInfoEvent.
        loadDetail(0L)
    }

    private fun loadDetail(currentCourseId: Long) {
        repository.getCourseDetail(loginUserId, courseId, currentCourseId, object : MCallback<CourseInfo> {
            override fun onSuccess(t: CourseInfo?) {
                // A null body counts as an error and leaves the earlier state untouched.
                if (t == null) return showErrorMessage("未查到数据")
                courseInfo = t
                viewCourseTitle.text = t.course?.name
                isCollected = t.isFav
                viewBtnCollect.text = if (isCollected) "已收藏" else "收藏"
                // Example: price "99.9" shows as ¥99.90, and a missing or non-numeric price shows
                // ¥0.00.
                viewCoursePrice.text = if (t.isok) "已购买" else "¥${t.course?.price.StringToDouble().setDefPrice()}"
                viewBtnBuy.visibility = if (t.isok) View.GONE else View.VISIBLE
                // 换了章节包只换目录的节：新的 VideoInfoEvent 会让目录页清掉所选的章节包
                if (currentCourseId > 0) (findViewById<RecyclerView>(R.id.viewItemRecycler).adapter as BaseQuickAdapter<VideoChapter, *>).setNewData(t.courseKpoints)
                else EventBus.getDefault().post(VideoInfoEvent(t))
            }

            override fun onFailure(code: String, message: String) = showErrorMessage(message)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDirectoryEvent(event: VideoDirectoryEvent<*>) {
        // A section event with autoPlay starts playback. Without autoPlay it only seeds chapter
        // when none is set, so the default section is remembered without replacing one already
        // playing. A package event triggers a reload only when it asks for one.
        when (val data = event.data) {
            is VideoChapter -> if (event.autoPlay) play(data) else if (chapter == null) chapter = data
            // 换了章节包：重新加载该章节包的目录
            is VideoSearch -> if (event.isReloadData) loadDetail(data.id)
        }
    }

    private fun play(videoChapter: VideoChapter) {
        // The outgoing section is reported before switching, while chapter and the player position
        // still belong to it.
        commitPlayTime()
        repository.verifyVideo(loginUserId, videoChapter.id, object : MCallback<VideoVerifyResult> {
            override fun onSuccess(t: VideoVerifyResult?) {
                val url = t?.videoUrl
                if (url.isNullOrEmpty()) return showErrorMessage("视频地址错误")
                // chapter changes only once the new address is valid, so a failed verify keeps the
                // old section as the one reported.
                chapter = videoChapter
                viewVideoPlayer.setUp(url, true, videoChapter.name)
                viewVideoPlayer.startPlayLogic()
            }

            override fun onFailure(code: String, message: String) = showErrorMessage(message)
        })
    }

    /**
     * 上报当前节的观看时长（秒），未登录或未播放时不报
     */
    private fun commitPlayTime() {
        val videoChapter = chapter ?: return
        // Skips guests (userId 0 or below) and a player still in its idle normal state, which has
        // no position to report.
        if (loginUserId <= 0 || viewVideoPlayer.currentState == StandardGSYVideoPlayer.CURRENT_STATE_NORMAL) return
        // Milliseconds are truncated to whole seconds: 125,400 ms becomes "125".
        val seconds = (viewVideoPlayer.getCurrentPositionWhenPlaying() / 1000).toString()
        // Both outcomes are ignored, so a failed report is dropped without a retry or a message.
        playTimeRepository.commitPlayTime(loginUserId, courseId, videoChapter.id, seconds, seconds, object : MCallback<String> {
            override fun onSuccess(t: String?) {}

            override fun onFailure(code: String, message: String) {}
        })
    }

    private fun collect() {
        // Guests are routed to the login screen and no request is made.
        if (loginUserId <= 0) {
            ARouter.getInstance().build("/user/login").navigation()
            return
        }
        // Passing the current state makes the call cancel when the course is already collected and
        // collect it otherwise.
        repository.courseCollect(loginUserId, courseId, isCollected, object : MCallback<String> {
            override fun onSuccess(t: String?) {
                // The state flips only on success, so a failed call leaves both the button and the
                // flag unchanged.
                isCollected = !isCollected
                viewBtnCollect.text = if (isCollected) "已收藏" else "收藏"
                toast(if (isCollected) "收藏成功" else "已取消收藏")
            }

            override fun onFailure(code: String, message: String) = showErrorMessage(message)
        })
    }

    private fun buy() {
        // Nothing happens until the detail has loaded.
        val course = courseInfo?.course ?: return
        // An unparsable price becomes 0.0 before it goes into the order.
        val price = course.price.StringToDouble()
        ARouter.getInstance().build("/shopping/order/create")
            .withParcelable("data", ConfirmOrder(courseId, course.name, course.teacherName, course.logo1, price, 0, "COURSE", 0, null, price))
            .navigation()
    }

    /**
     * Pausing the player first freezes the position, and the report then sends it; this also
     * covers leaving the screen, since onPause runs before onDestroy.
     */
    override fun onPause() {
        super.onPause()
        viewVideoPlayer.onVideoPause()
        commitPlayTime()
    }

    override fun onResume() {
        super.onResume()
        viewVideoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        // Unregistering comes first so that no directory event reaches the player after it is
        // released.
        EventBus.getDefault().unregister(this)
        viewVideoPlayer.release()
        repository.onDestroy()
        super.onDestroy()
    }
}
