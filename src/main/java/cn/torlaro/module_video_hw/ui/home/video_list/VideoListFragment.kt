/*
 * Shows a paged list of video courses for one subject, with pull-to-refresh, load-more and a
 * collapsible panel of sort tags above the list. A refresh, a tag click or a load-more calls the
 * presenter's getCourseList with a page number, the current sort tag's id and subjectId. The
 * presenter answers through resultCourseList, which either replaces or extends the adapter data
 * and stores the returned page. videoListPage is the shared paging state: while it is null, the
 * next load asks for page 1, and otherwise it asks for currentPage + 1. handleSortViewData fills
 * the panel from one of two tag groups, and switchTagViewShow opens or closes it.
 */
package cn.torlaro.module_video_hw.ui.home.video_list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.module_arch.architecture.mvp.BaseFragmentMvp
import cn.torlaro.module_video_hw.R
import cn.torlaro.module_video_hw.entity.Course
import cn.torlaro.module_video_hw.entity.CourseListResult
import cn.torlaro.module_video_hw.entity.VideoTag
import cn.torlaro.module_video_hw.ui.detail.video.VideoDetailActivityNew
import cn.torlaro.module_video_hw.ui.search.SearchActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.zallerel.module_public.entity.ResultListPage
import com.zallerel.module_public.module_service.IUserService
import com.zallerel.module_public.widget.ListStateView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.module_video_fragment_video_list.*
import java.util.Collections

/**
 * Serves as the MVP view for VideoListContract and as the swipe layout's refresh listener;
 * initPresenter supplies the presenter.
 */
class VideoListFragment : BaseFragmentMvp<VideoListContract.View, VideoListContract.Presenter>(), VideoListContract.View, SwipeRefreshLayout.OnRefreshListener {
    private lateinit var recyclerAdapter: BaseQuickAdapter<Course, BaseViewHolder>
    /**
     * Read once, through ARouter's user service, on first use; falls back to 262 when the profile
     * subject or its subjectId is null.
     */
    private val subjectId: Long by lazy {
        ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()?.subjectId?.toLong() ?: 262
    }
    /**
     * Page metadata from the last result; null makes loadVideoList start again from page 1 as a
     * fresh list.
     */
    private var videoListPage: ResultListPage? = null
    private var emptyView: ListStateView? = null
    /**
     * Backing list handed to the TagAdapter; handleSortViewData clears and refills this same
     * object instead of replacing it, so the adapter keeps showing it.
     */
    private var tagList = mutableListOf<VideoTag>()
    private lateinit var tagSortList: MutableList<VideoTag>
    private var allTagList = mutableListOf<VideoTag>()
    private lateinit var tagAdapter: TagAdapter<VideoTag>
    private lateinit var currentSortVideoTag: VideoTag
    /**
     * True selects the allTagList group for the panel and false selects tagSortList;
     * lastSortProfession holds the group in use at the last showSortView.
     */
    private var sortProfession = false
    private var lastSortProfession = false
    /**
     * Selected positions in each group, restored into the adapter whenever the panel opens or
     * switches group.
     */
    private var selectSortProfessionItem = 0
    private var selectSortItem = 0
    /**
     * Each sort tag carries subject id 0 when profession position 0 is selected, and otherwise the
     * subjectId of allTagList at that position; the current tag resets to buyCountSort.
     */
    private fun generateSortData() {
        val buyCountSort =
            VideoTag(0, if (selectSortProfessionItem == 0) 0L else allTagList[selectSortProfessionItem].subjectId, "购买量", 0, 0, 1, 12, null)
        val addTimeSort =
            VideoTag(2, if (selectSortProfessionItem == 0) 0L else allTagList[selectSortProfessionItem].subjectId, "添加时间", 0, 0, 1, 13, null)
        val playSort =
            VideoTag(1, if (selectSortProfessionItem == 0) 0L else allTagList[selectSortProfessionItem].subjectId, "播放量", 0, 0, 1, Int.MAX_VALUE, null)
        val priceSort =
            VideoTag(3, if (selectSortProfessionItem == 0) 0L else allTagList[selectSortProfessionItem].subjectId, "价格从小到大", 0, 0, 1, 11, null)
        val priceSort2 =
            VideoTag(4, if (selectSortProfessionItem == 0) 0L else allTagList[selectSortProfessionItem].subjectId, "价格从大到小", 0, 0, 1, 10, null)
        // All five sort tags go into tagSortList, which the sort panel shows.
        currentSortVideoTag = buyCountSort
        tagSortList = mutableListOf()
        tagSortList.add(buyCountSort)
        tagSortList.add(addTimeSort)
        tagSortList.add(playSort)
        tagSortList.add(priceSort)
        tagSortList.add(priceSort2)
        // The subtraction comparator orders by index ascending, so the order of the add calls
        // above does not decide the display order.
        Collections.sort(tagSortList) { o1, o2 -> o1.index - o2.index }
    }

    private fun handleSortViewData() {
        tagList.clear()
        if (sortProfession) {
            tagList.addAll(allTagList)
        } else {
            tagList.addAll(tagSortList)
        }
        // Sorted again because allTagList is copied in without being sorted.
        tagList.sortBy { it.index }
        // Makes the flow layout rebuild its tag views from the refilled tagList.
        viewFlowLayout.adapter.notifyDataChanged()
    }

    private fun initFlowLayout() {
        generateSortData()
        // Inflates one TextView per tag showing its subjectName; the cast requires the item
        // layout's root to be a TextView.
        tagAdapter = object : TagAdapter<VideoTag>(tagList) {
            override fun getView(parent: FlowLayout, position: Int, t: VideoTag): View {
                val v = LayoutInflater.from(context).inflate(
                    R.layout.module_video_item_tag_text,
                    parent,
                    false
                ) as TextView
                v.text = t.subjectName
                return v
            }
        }
        viewFlowLayout.adapter = tagAdapter
        viewFlowLayout.setMaxSelectCount(1)
        // Because the panel is open when tapped, switchTagViewShow closes it here; clearing
        // videoListPage makes the reload fetch page 1 under the new sort. Returning true marks the
        // click as handled.
        viewFlowLayout.setOnTagClickListener { _, position, _ ->
            selectSortItem = position
            currentSortVideoTag = tagAdapter.getItem(position)
            switchTagViewShow()
            setCurrentTag()
            videoListPage = null
            loadVideoList()
            true
        }
    }

    private fun initListView() {
        viewGoodsListView.layoutManager =
            LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
        recyclerAdapter =
            object : BaseQuickAdapter<Course, BaseViewHolder>(R.layout.module_video_item_video_list, mutableListOf()) {
                // Binds one Course row; a null cover falls back to an empty string and a null card
                // type to 0; isPressSet equal to 1 shows the price in red, any other value in the
                // primary color.
                override fun convert(helper: BaseViewHolder?, item: Course?) {
                    helper?.let {
                        it.getView<ImageView>(R.id.viewGoodsImage).loadAsImg(item?.bigCoverImage
                                    ?: "")
                        it.setText(R.id.viewGoodsTitle, item?.title)
                        it.setText(R.id.viewGoodsTeacher, item?.teacherName)
                        it.setText(R.id.viewBuyCount, "${item?.buyStuNumber}人学习")
                        it.setText(R.id.viewPrice, "¥${item?.price.StringToDouble().setDefPrice()}")
                        if (item?.isPressSet.StringToInt() == 1) {
                            it.getView<TextView>(R.id.viewPrice).setTextColor(mContext.getColor(R.color.colorRed))
                        } else {
                            it.getView<TextView>(R.id.viewPrice).setTextColor(mContext.getColor(R.color.colorPrimary))
                        }
                        it.getView<ImageView>(R.id.viewCourseTypeImage).loadGoodsType(mContext, item?.subOrderCardType ?: 0)
                    }
                }
            }
        // Shown by the adapter whenever its data is empty, for example after a fresh load returns
        // no courses.
        emptyView = ListStateView(context!!)
        emptyView?.showVideoNullView("当前专业目前没有视频课程")
        recyclerAdapter.emptyView = emptyView
        viewGoodsListView.adapter = recyclerAdapter
        // Any scroll while the panel is open closes it: after showSortView both group flags match,
        // so switchTagViewShow takes its hide branch.
        viewGoodsListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (viewFlowLayout.visibility == View.VISIBLE) {
                    switchTagViewShow()
                }
            }
        })
        // Opens the detail screen, passing the tapped course's id under "courseId".
        recyclerAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as Course
            val intent = Intent(view.context, VideoDetailActivityNew::class.java)
            intent.putExtra("courseId", item.id)
            view.context.startActivity(intent)
        }
        // Requests only when a page is known and another exists: with totalPageSize 3 and
        // currentPage 2, 3 >= 3 loads page 3; at currentPage 3 nothing is requested.
        recyclerAdapter.setOnLoadMoreListener({
            videoListPage?.let {
                if (it.totalPageSize >= it.currentPage + 1) {
                    loadVideoList()
                }
            }
        }, viewGoodsListView)
    }

    private fun initListener() {
        viewSearch.setOnClickListener {
            val intent = Intent(activity, SearchActivity::class.java)
            // Builds a shared-element transition that pairs viewSearch with the transition name
            // "search".
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity!!,
                viewSearch,
                "search"
            )
            startActivity(intent, options.toBundle())
        }
        viewSortProfession.setOnClickListener {
            // Falls back to allTagList only when tagSortList is empty. Disabling swipe also clears
            // the spinner, and refreshData then turns it on again and reloads page 1.
            currentSortVideoTag = if (tagSortList.isEmpty()) allTagList.first() else tagSortList.first()
            setCurrentTag()
            selectSortItem = 0
            setSwipeEnable(false)
            refreshData()
        }
        // Always switches to the sort group before opening or closing the panel.
        viewSort.setOnClickListener {
            sortProfession = false
            showSortView()
        }
    }

    /**
     * With no page, this asks for page 1 with loadMore false, so the list is replaced; with
     * currentPage 2 it asks for page 3 with loadMore true, and the results are appended.
     */
    private fun loadVideoList() {
        if (videoListPage == null) {
            presenter?.getCourseList(1, currentSortVideoTag.id, subjectId, false)
        } else {
            videoListPage?.let { presenter?.getCourseList(it.currentPage + 1, currentSortVideoTag.id, subjectId, true) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.module_video_fragment_video_list, container, false)
    }

    /**
     * Always asks for page 1 without resetting videoListPage; resultCourseList overwrites the page
     * when the answer arrives.
     */
    override fun onRefresh() {
        presenter?.getCourseList(1, currentSortVideoTag.id, subjectId, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A vertical offset of 0 means the app bar is fully expanded, so pull-to-refresh works
        // only then; the sort bar's background color follows the same state.
        viewAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            setSwipeEnable(verticalOffset >= 0)
            setSortLayoutBackground(verticalOffset >= 0)
        })
        // initFlowLayout must run first: it sets the lateinit currentSortVideoTag and tagSortList,
        // which the listeners and refreshData read.
        initFlowLayout()
        initListener()
        initListView()
        viewSwipeLayout.setOnRefreshListener(this)
        refreshData()
    }

    /**
     * Sets the spinner directly and calls onRefresh itself, because setting isRefreshing in code
     * does not invoke the refresh listener.
     */
    private fun refreshData() {
        viewSwipeLayout.isRefreshing = true
        onRefresh()
    }

    private fun setCurrentTag() {
        // A tag named like R.string.all is labelled with R.string.by_sort instead.
        viewSortText.text = if (currentSortVideoTag.subjectName == getString(R.string.all)) {
            getString(R.string.by_sort)
        } else {
            currentSortVideoTag.subjectName
        }
    }

    /**
     * Both indicators stop on every result. A fresh load clears the list and scrolls to the top
     * before appending. With totalPageSize 3 and currentPage 3, load-more is marked as ended. The
     * page is stored even when it is null.
     */
    override fun resultCourseList(loadMore: Boolean, courseListResult: CourseListResult) {
        recyclerAdapter.loadMoreComplete()
        viewSwipeLayout.isRefreshing = false
        if (!loadMore) {
            recyclerAdapter.setNewData(mutableListOf())
            viewGoodsListView.smoothScrollToPosition(0)
        }
        recyclerAdapter.addData(courseListResult.courseList)
        val page = courseListResult.page
        if (page != null && page.totalPageSize <= page.currentPage) {
            recyclerAdapter.loadMoreEnd()
        }
        videoListPage = page
    }

    override fun showError(code: String?, message: String?) {
        super.showError(code, message)
        // Only marks load-more as failed when a load-more request was in progress.
        if (recyclerAdapter.isLoading) {
            recyclerAdapter.loadMoreFail()
        }
    }

    override fun initPresenter(): VideoListContract.Presenter? {
        return VideoListPresenter()
    }

    private fun setSortLayoutBackground(isExpand: Boolean) {
        if (!isExpand) {
            viewSortLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
        } else {
            viewSortLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.windowBackground))
        }
    }

    /**
     * Disabling also clears the spinner, so it cannot stay visible on a disabled layout.
     */
    private fun setSwipeEnable(enable: Boolean) {
        if (enable) {
            viewSwipeLayout.isEnabled = true
        } else {
            viewSwipeLayout.isEnabled = false
            viewSwipeLayout.isRefreshing = false
        }
    }

    /**
     * lastSortProfession is recorded after the switch so that switchTagViewShow compares the new
     * group with the group that was shown before.
     */
    private fun showSortView() {
        handleSortViewData()
        switchTagViewShow()
        lastSortProfession = sortProfession
    }

    // Hides the open tag panel, or only updates its selection when the panel switches between tag groups.
    private fun switchTagViewShow() {
        if (viewFlowLayout.visibility == View.VISIBLE) {
            if (lastSortProfession != sortProfession) {
                if (sortProfession) {
                    tagAdapter.setSelectedList(selectSortProfessionItem)
                } else {
                    tagAdapter.setSelectedList(selectSortItem)
                }
            } else {
                viewFlowLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_close))
                viewFlowLayout.visibility = View.GONE
            }
        } else {
            // Opening restores the saved selection of whichever group is now shown.
            viewFlowLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_out_show))
            viewFlowLayout.visibility = View.VISIBLE
            if (sortProfession) {
                tagAdapter.setSelectedList(selectSortProfessionItem)
            } else {
                tagAdapter.setSelectedList(selectSortItem)
            }
        }
    }
}
