/*
 * Shows the signed-in user's play records as a horizontal list and opens the live or video detail
 * screen for a tapped record. onViewCreated builds the adapter and sets an empty state, then each
 * onResume asks the presenter for page 1, and the answer comes back through resultRecordList,
 * resultDel or showError. The state view and the RecyclerView are toggled so that the list appears
 * only after data arrives and is hidden again on errors. The adapter is lateinit and is assigned
 * only in initListView, so every view callback depends on onViewCreated having run first.
 */
package cn.torlaro.module_video_hw.ui.me.notes

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.module_arch.architecture.mvp.BaseFragmentMvp
import cn.torlaro.module_live.ui.live.LiveDetailActivityNew
import cn.torlaro.module_video_hw.R
import cn.torlaro.module_video_hw.entity.PlayRecordInfo
import cn.torlaro.module_video_hw.entity.PlayRecordResult
import cn.torlaro.module_video_hw.ui.detail.video.VideoDetailActivityNew

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.module_public.module_service.IUserService
import com.zallerel.module_public.widget.ListStateView

import kotlinx.android.synthetic.main.module_video_item_record_horizontal.view.*
import kotlinx.android.synthetic.main.module_video_record_index.*

@Route(path = "/video/record/index")
class VideoRecordFrag : BaseFragmentMvp<VideoNotesContract.View, VideoNotesContract.Presenter>(),
    VideoNotesContract.View {
    private lateinit var adapter: BaseQuickAdapter<PlayRecordInfo, BaseViewHolder>
    // Lazy, so the ARouter user service is read once per fragment instance and the id is then
    // cached. With no signed-in user it becomes 0, which loadData treats as having no records.
    private val userId: Long by lazy {
        ARouter.getInstance().navigation(IUserService::class.java)
            .getUser()?.id ?: 0L
    }

    private fun initListView() {
        // context!! throws if the fragment is not attached; this runs from onViewCreated, where it
        // is attached.
        viewRecordListView.layoutManager = LinearLayoutManager(context!!, RecyclerView.HORIZONTAL, false)
        adapter =
            object : BaseQuickAdapter<PlayRecordInfo, BaseViewHolder>(
                R.layout.module_video_item_record_horizontal,
                mutableListOf()
            ) {

                // The title joins course name and point name with a hyphen, so course "Math" with
                // point "Ch1" shows "Math-Ch1".
                override fun convert(helper: BaseViewHolder, item: PlayRecordInfo) {
                    helper.itemView.apply {
                        viewTvCourseName.text = "${item.courseName}-${item.kpointName}"
                        try { //显示图片
                            // logo1 is appended to a fixed host prefix. The banner placeholder
                            // shows while the image loads and on load errors. If building the
                            // request throws, the catch falls back to the loadAsImg extension with
                            // the default placeholder.
                            Glide.with(viewImgCourse)
                                .asBitmap()
                                .apply(
                                    RequestOptions().placeholder(R.drawable.banner_placeholder_image)
                                        .error(R.drawable.banner_placeholder_image)
                                )
                                .load("https://static.media.example${item.logo1}")
                                .into(viewImgCourse)
                        } catch (e: Exception) {
                            viewImgCourse.loadAsImg(
                                "https://static.media.example${item.logo1}",
                                R.drawable.image_placeholder_default,
                                R.drawable.image_placeholder_default
                            )
                        }
                    }
                }
            }
        viewRecordListView.adapter = adapter
        // A record whose liveRecord equals "LIVE" opens the live detail screen. Any other value,
        // including null, opens the video detail screen. Both paths pass courseId and kpointId.
        adapter.setOnItemClickListener { adap, _, position ->
            val info = adap.getItem(position) as PlayRecordInfo
            if ("LIVE" == info.liveRecord) {
                Log.d("trace", "Live ")
                //直播
                LiveDetailActivityNew.start(activity!!, info.courseId, info.kpointId)
            } else {
                VideoDetailActivityNew.start(activity!!, info.courseId, info.kpointId)
            }
        }

    }

    private fun initView() {
        viewStateList.showEmpty("暂无播放记录")
    }

    private fun loadData() {
        // Without a positive user id no request is sent and only the empty state is shown.
        if (userId <= 0) {
            viewStateList.showEmpty("暂无播放记录")
            viewStateList.visibility = View.VISIBLE
            return
        }
        // The list stays hidden until resultRecordList shows it.
        viewStateList.visibility = View.VISIBLE
        viewRecordListView.visibility = View.GONE
        // Always page 1 with isLoadMore false, so each load replaces the list instead of appending
        // to it.
        presenter?.getRecordList(userId, 1, false)
    }

    private fun reload() {
        viewStateList.showLoading("正在重新加载")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.module_video_record_index, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Because loading happens here and not in onViewCreated, the records are requested again
        // each time the fragment resumes.
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListView()
        // Runs after initListView, so adapter is set before any presenter callback can reach it.
        initView()
    }

    override fun initPresenter(): VideoNotesContract.Presenter {
        return VideoNotePresenter()
    }

    override fun resultDel() {
        reload()
    }

    override fun resultRecordList(recordResult: PlayRecordResult, isLoadMore: Boolean) {
        // The whole studyList replaces the adapter data, and loadMoreEnd then marks paging as
        // finished; the fragment only ever requests the first page.
        adapter.loadMoreComplete()
        viewStateList.visibility = View.GONE
        viewRecordListView.visibility = View.VISIBLE
        adapter.setNewData(recordResult.studyList)
        adapter.loadMoreEnd()
    }

    override fun showError(code: String?, message: String?) {
        super.showError(code, message)
        // A null or empty message falls back to a fixed generic text.
        viewStateList.showError(true, if (message.isNullOrEmpty()) "未知异常" else message)
        viewStateList.visibility = View.VISIBLE
        viewRecordListView.visibility = View.GONE
        // Like the calls above, this needs the lateinit adapter to be initialised, or it throws.
        adapter.loadMoreFail()
    }
}
