/*
 * Shows the user's courses in a pull-to-refresh list and opens a course's detail screen when a row
 * is tapped. The activity asks its presenter for the list using the user id from the user service.
 * The presenter answers through resultCourseList or showError, and both stop the refresh spinner.
 * Each row works out study progress and whether the course is still valid. That result is stored
 * in the expired badge's tag so the click handler can read it later.
 */
package cn.torlaro.module_video_hw.ui.me.course

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.module_arch.architecture.mvp.BaseActivityMvp
import cn.torlaro.module_arch.extend.toast
import cn.torlaro.module_video_hw.R
import cn.torlaro.module_video_hw.entity.Course
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.module_public.module_service.IUserService
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import kotlinx.android.synthetic.main.module_video_activity_my_course.*
import kotlinx.android.synthetic.main.module_video_item_my_course.view.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * <pre>
 *     description : 我的课程
 * </pre>
 */
@Route(path = "/video/me", extras = 229)
class VideoMyCourseActivity : BaseActivityMvp<VideoMyCourseContract.View, VideoMyCourseContract.Presenter>()
    , VideoMyCourseContract.View
    , SwipeRefreshLayout.OnRefreshListener {

    // Created in initListView; resultCourseList replaces its data on each load.
    lateinit var adapter: BaseQuickAdapter<Course, BaseViewHolder>

    // Resolved once, on the first refresh, and falls back to 0 when the user service returns no
    // user; that 0 is still sent to the presenter.
    private val userId by lazy {
        ARouter.getInstance().navigation(IUserService::class.java).getUser()?.id ?: 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_video_activity_my_course)
        setToolbar(toolBar)
        setStatusBarColor(this, toolBar)
        viewSwipeRefresh.setOnRefreshListener(this)
        initListView()
        // The spinner is turned on by hand because calling onRefresh directly does not show it the
        // way a swipe does.
        viewSwipeRefresh.isRefreshing = true
        onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the status bar colouring applied in onCreate.
        releaseStatusBarColor(this)
    }

    private fun initListView() {
        viewGoodsListView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = object : BaseQuickAdapter<Course, BaseViewHolder>(R.layout.module_video_item_my_course, arrayListOf()) {
            override fun convert(helper: BaseViewHolder, item: Course) {
                helper.itemView.apply {
                    viewLogo.loadAsImg("https://static.example" + item.logo1, R.drawable.image_placeholder_default, R.drawable.image_placeholder_default)
                    viewCourseTitle.text = item.name
                    viewTotalNum.text = item.allCourseKpointSize.toString()
                    viewLesson.text = item.courseStySize.toString()
                    Log.d("abc",item.courseStySize.toString())
                    //设置progress
                    try {
                        // Progress is studied lessons over total lessons as a whole percent,
                        // truncated: 3 of 8 gives 3.0 / 8 * 100 = 37.5, shown as 37%. Zero studied
                        // short-circuits to 0.
                        viewTvProgress.text =
                            "${if(item.courseStySize==0) 0 else (item.courseStySize.toDouble() / item.allCourseKpointSize*100).toInt()}%"
                        viewProgress.max = 100
                        viewProgress.progress = if(item.courseStySize==0) 0 else (item.courseStySize.toDouble() / item.allCourseKpointSize*100).toInt()
                        //获取时间
                        val times:Long = System.currentTimeMillis()
                        val simpleDateFormat:SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA)
                        // authTime must match yyyy-MM-dd HH:mm:ss; if parsing throws, the catch
                        // below hides the badge and marks the course valid.
                        val date:Date = simpleDateFormat.parse(item.authTime)
                        val time: Long = date.time

                        // A course counts as valid only when isavaliable is 0 and the current time
                        // is still before authTime; otherwise the expired badge shows and the tag
                        // becomes false.
                        if(item.isavaliable==0 && times<time){
                            viewImgExpired.visibility = View.GONE
                            viewImgExpired.tag = true
                        }else{
                            viewImgExpired.visibility = View.VISIBLE
                            viewImgExpired.tag = false
                        }
                    }catch (e:Exception){
                        Log.d("abc",e.toString())
                        viewImgExpired.visibility = View.GONE
                        viewImgExpired.tag = true
                    }
                }
            }
        }
        viewGoodsListView.adapter = adapter
        // Checks run in order: unavailable courses are rejected first, then expired ones, and only
        // then does the detail screen open.
        adapter.setOnItemClickListener { adapter, view, position ->
            val course = adapter.getItem(position) as Course
            if (course.isavaliable != 0){
                toast(this@VideoMyCourseActivity, "课程已下架")
                return@setOnItemClickListener
            }

            // tag is true while the course has not expired
            val isValid = view.viewImgExpired.tag as Boolean
            if (!isValid){
                toast(this@VideoMyCourseActivity, "课程已过期")
                return@setOnItemClickListener
            }
            // The detail screen receives the course id under the key courseId.
            ARouter.getInstance().build("/video/detail")
                .withLong("courseId", course.courseId)
                .navigation()
        }
    }

    override fun initPresenter(): VideoMyCourseContract.Presenter? {
        return VideoMyCoursePresenter()
    }

    override fun onRefresh() {

        // Also called from onCreate for the first load; each call fetches the whole list again.
        presenter?.getCourseList(userId)
    }

    override fun resultCourseList(courseList: List<Course>) {
        viewSwipeRefresh.isRefreshing = false
        // setNewData replaces the whole list rather than appending, so each refresh shows only the
        // latest result.
        adapter.setNewData(courseList)
    }

    override fun showError(code: String?, message: String?) {
        super.showError(code, message)
        // Runs after the base error handling so that a failed or empty load does not leave the
        // spinner running.
        viewSwipeRefresh.isRefreshing = false
    }
}
