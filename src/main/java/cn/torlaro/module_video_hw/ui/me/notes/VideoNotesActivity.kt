/*
 * Lists the user's play history page by page through an MVP presenter. Rows can be ticked for
 * deletion, or the whole history can be cleared. Tapping a row opens the live or the video detail.
 * Ticked ids are kept in a set outside the rows, and recycled views restore their checkbox from
 * it. Every delete reloads from page 1 with the set emptied, and load-more asks for the page after
 * the last one the server reported.
 */
package cn.torlaro.module_video_hw.ui.me.notes

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torlaro.module_arch.architecture.mvp.BaseActivityMvp
import cn.torlaro.module_arch.extend.toast
import cn.torlaro.module_video_hw.R
import cn.torlaro.module_video_hw.entity.PlayRecordInfo
import cn.torlaro.module_video_hw.entity.PlayRecordResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.module_public.module_service.IUserService
import kotlinx.android.synthetic.main.module_video_activity_notes.*

/**
 * 播放记录：勾选删除、清空；点击打开直播或视频课程详情
 */
@Route(path = "/video/record", extras = 229)
class VideoNotesActivity : BaseActivityMvp<VideoNotesContract.View, VideoNotesContract.Presenter>(), VideoNotesContract.View {

    // Resolved lazily through the router's user service; it is 0 when no user is available.
    private val userId by lazy { ARouter.getInstance().navigation(IUserService::class.java).getUser()?.id ?: 0L }
    // Ids of ticked records; being a set, ticking the same row twice stores its id once.
    private val checked = HashSet<Long>()
    // The last page the server confirmed; starts at 1.
    private var currentPage = 1

    private val adapter = object : BaseQuickAdapter<PlayRecordInfo, BaseViewHolder>(R.layout.module_video_item_note, mutableListOf()) {
        override fun convert(helper: BaseViewHolder, item: PlayRecordInfo) {
            helper.setText(R.id.viewTvCourseName, "${item.courseName}-${item.kpointName}")
            helper.getView<CheckBox>(R.id.viewCheck).apply {
                // The listener is removed before isChecked is set; otherwise a recycled checkbox
                // would fire its previous row's listener and add or remove the wrong id.
                setOnCheckedChangeListener(null)
                isChecked = item.id in checked
                setOnCheckedChangeListener { _, isChecked -> if (isChecked) checked.add(item.id) else checked.remove(item.id) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_video_activity_notes)
        setToolbar(toolBar)
        viewRecordListView.layoutManager = LinearLayoutManager(this)
        viewRecordListView.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val info = adapter.getItem(position) as PlayRecordInfo
            // Only an exact "LIVE" marks a live record; null or any other value opens the video
            // detail.
            ARouter.getInstance().build(if ("LIVE" == info.liveRecord) "/live/detail" else "/video/detail")
                .withLong("courseId", info.courseId).withLong("kpointId", info.kpointId).navigation()
        }
        // Requests currentPage + 1: after page 2 has loaded, scrolling to the end asks for page 3.
        adapter.setOnLoadMoreListener({ presenter?.getRecordList(userId, currentPage + 1, true) }, viewRecordListView)
        viewBtnDelete.setOnClickListener {
            // Ids are joined with commas, e.g. 12 and 40 become "12,40", in the set's iteration
            // order.
            if (checked.isEmpty()) toast("请选择要删除的记录") else presenter?.delRecordItem(checked.joinToString(","))
        }
        viewBtnClear.setOnClickListener { presenter?.clearAllRecordItem(userId) }
        loadData()
    }

    private fun loadData() {
        // Clearing the set drops ticks that belong to rows no longer on the list.
        checked.clear()
        presenter?.getRecordList(userId, 1, false)
    }

    override fun initPresenter(): VideoNotesContract.Presenter = VideoNotePresenter()

    override fun resultDel() {
        // After a delete, the list restarts from page 1 with nothing ticked.
        loadData()
    }

    override fun resultRecordList(recordResult: PlayRecordResult, isLoadMore: Boolean) {
        val page = recordResult.page
        // A missing page resets the counter to 1, so the next load-more asks for page 2.
        currentPage = page?.currentPage ?: 1
        if (isLoadMore) adapter.addData(recordResult.studyList) else adapter.setNewData(recordResult.studyList)
        // Without paging data, loading more stops; page 3 of 3 ends it, while page 2 of 3 allows
        // another.
        if (page == null || page.currentPage >= page.totalPageSize) adapter.loadMoreEnd() else adapter.loadMoreComplete()
        // Checked after the new rows are added, so a load-more that returns nothing does not show
        // the empty state while rows are still listed.
        val empty = adapter.data.isEmpty()
        viewStateList.visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) viewStateList.showEmpty("暂无播放记录")
    }

    override fun showError(code: String?, message: String?) {
        super.showError(code, message)
        // Marks the load-more footer as failed so that scrolling can retry it; this runs for every
        // error the presenter reports.
        adapter.loadMoreFail()
    }
}
