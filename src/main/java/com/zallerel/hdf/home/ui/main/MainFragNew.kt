/*
 * New home screen: onViewCreated binds the toolbar, banner, notice line, hot-news flipper, entry
 * buttons and three lists, then hands each HomeViewModel and NewsViewModel LiveData to an observer
 * that receives this fragment. loadData, run by lazyLoadData and by pull-to-refresh, reads the
 * chosen subject and fires the banner, course and hot-news requests. Results come back through
 * public members: the two live lists merged by refreshCourseList, banner data shown by
 * bannerHelper, and onDataLoaded, which clears the loading placeholder and the refresh spinner.
 */
package com.zallerel.hdf.home.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.main.BannerImageLoader
import app.home.main.BannerItemClickListener
import app.home.main.BannerObserver
import app.home.main.BookEntryClickListener
import app.home.main.BookIndexClickListener2
import app.home.main.BookItemClickListener
import app.home.main.BookListObserver
import app.home.main.ClassesEntryClickListener
import app.home.main.ExamEntryClickListener
import app.home.main.HomeNewLiveClickListener
import app.home.main.HomeNewLiveItemClickListener
import app.home.main.HomeNewVideoItemClickListener
import app.home.main.HomeNewVideoObserver
import app.home.main.HomeViewModelProvider
import app.home.main.HotNewsLoadingObserver
import app.home.main.HotNewsObserver
import app.home.main.LiveCourseObserver
import app.home.main.LiveEntryClickListener
import app.home.main.LivingListObserver
import app.home.main.MainVideoClickListener
import app.home.main.NewsArticleClickListener
import app.home.main.NewsViewModelProvider2
import app.home.main.NotifyObserver
import app.home.main.ProfessionClickListener
import app.home.main.ToolbarMenuClickListener
import app.home.main.VideoIndexClickListener
import app.home.main.WebLinkClickListener
import cn.torlaro.module_arch.architecture.mvvm.BaseLazyFragmentMVVM
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.stx.xhb.xbanner.XBanner
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.adapter.HomeBookAdapter
import com.zallerel.hdf.home.adapter.HomeLiveAdapter
import com.zallerel.hdf.home.adapter.HomeVideoAdapter
import com.zallerel.hdf.home.entity.HomeNewsEntity
import com.zallerel.hdf.home.entity.LiveHomeCourse
import com.zallerel.hdf.home.entity.LivingEntity
import com.zallerel.hdf.home.entity.VideoHomeCourse
import com.zallerel.hdf.home.viewmodel.HomeViewModel
import com.zallerel.hdf.home.viewmodel.NewsViewModel
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.module_service.IUserService
import d.k.a.a.b_2

/**
 * 首页：工具栏（所选专业、扫一扫、消息），横幅、通知、热点新闻、入口，直播（正在直播在前）、视频课程、图书列表，下拉刷新
 */
class MainFragNew : BaseLazyFragmentMVVM() {

    /**
     * Both view models are created lazily on first access through provider objects that receive
     * this fragment.
     */
    private val homeViewModel: HomeViewModel by lazy(HomeViewModelProvider(this))
    private val newsViewModel: NewsViewModel by lazy(NewsViewModelProvider2(this))

    var bookAdapter: HomeBookAdapter? = null
    var mLiveAdapter: HomeLiveAdapter? = null
    var mVideoAdapter: HomeVideoAdapter? = null

    /**
     * Living and upcoming courses are kept apart so each can be replaced on its own;
     * refreshCourseList merges them, so it must run after either changes for the list to show it.
     */
    val liveList = ArrayList<LiveHomeCourse>()
    val livingList = ArrayList<LivingEntity>()

    /**
     * Null until onViewCreated builds it around the hot-news ViewFlipper.
     */
    var flippingListener: HotNewsFlipper? = null

    val bannerHelper = BannerHelper()
    /**
     * Stored by setBannerData and shown only when bannerHelper.refresh runs, so data must be set
     * before refreshing.
     */
    private var bannerData: List<BannerEntity> = emptyList()

    /**
     * Public route to setViewModel for code that holds this fragment.
     */
    fun <VM : BaseViewModel> getViewModel(c: Class<VM>): VM = setViewModel(c)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.home_frag_main_new, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            inflateMenu(R.menu.home_menu_main)
            setOnMenuItemClickListener(ToolbarMenuClickListener)
        }
        view.findViewById<TextView>(R.id.viewTvProfession).setOnClickListener(ProfessionClickListener)
        view.findViewById<XBanner>(R.id.viewXBanner).apply {
            loadImage(BannerImageLoader(this@MainFragNew))
            setOnItemClickListener(BannerItemClickListener)
        }
        view.findViewById<TextView>(R.id.viewTvNotifyMessage).setOnClickListener(WebLinkClickListener)
        // Built here because it needs the inflated ViewFlipper; each setData call replaces the
        // hot-news rows.
        flippingListener = HotNewsFlipper(view.findViewById(R.id.viewFlipperHotNews), NewsArticleClickListener)
        view.findViewById<View>(R.id.viewTvEntryExam).setOnClickListener(ExamEntryClickListener)
        view.findViewById<View>(R.id.viewTvEntryClasses).setOnClickListener(ClassesEntryClickListener)
        view.findViewById<View>(R.id.viewTvEntryLive).setOnClickListener(LiveEntryClickListener)
        view.findViewById<View>(R.id.viewTvEntryVideo).setOnClickListener(VideoIndexClickListener)
        view.findViewById<View>(R.id.viewTvEntryBook).setOnClickListener(BookIndexClickListener2)
        view.findViewById<View>(R.id.viewTvLiveMore).setOnClickListener(HomeNewLiveClickListener)
        view.findViewById<View>(R.id.viewTvVideoMore).setOnClickListener(MainVideoClickListener)
        view.findViewById<View>(R.id.viewTvBookMore).setOnClickListener(BookEntryClickListener)

        mLiveAdapter = HomeLiveAdapter().apply { setOnItemClickListener(HomeNewLiveItemClickListener(this@MainFragNew)) }
        mVideoAdapter = HomeVideoAdapter().apply { setOnItemClickListener(HomeNewVideoItemClickListener(this@MainFragNew)) }
        // Item listeners receive the fragment so they can reach its adapters and lists when a row
        // is tapped.
        bookAdapter = HomeBookAdapter().apply { setOnItemClickListener(BookItemClickListener(this@MainFragNew)) }
        view.findViewById<RecyclerView>(R.id.viewListLive).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mLiveAdapter
        }
        view.findViewById<RecyclerView>(R.id.viewListVideo).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mVideoAdapter
        }
        view.findViewById<RecyclerView>(R.id.viewListBook).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = bookAdapter
        }
        // Refresh calls loadData directly, the same path lazyLoadData takes.
        view.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).setOnRefreshListener { loadData() }

        // Observers are tied to viewLifecycleOwner, so they are removed with the view and a
        // recreated view starts with a fresh set.
        homeViewModel.bannerData.observe(viewLifecycleOwner, BannerObserver(this))
        homeViewModel.notifyData.observe(viewLifecycleOwner, NotifyObserver(this))
        homeViewModel.bookData.observe(viewLifecycleOwner, BookListObserver(this))
        homeViewModel.liveCourseData.observe(viewLifecycleOwner, LiveCourseObserver(this))
        homeViewModel.livingData.observe(viewLifecycleOwner, LivingListObserver(this))
        homeViewModel.videoCourseData.observe(viewLifecycleOwner, HomeNewVideoObserver<VideoHomeCourse>(this))
        newsViewModel.articleList.observe(viewLifecycleOwner, HotNewsObserver(this))
        newsViewModel.articleLoadState.observe(viewLifecycleOwner, HotNewsLoadingObserver(this))
    }

    override fun lazyLoadData() {
        loadData()
    }

    private fun loadData() {
        val userService = ARouter.getInstance().navigation(IUserService::class.java)
        // The subject is read once, so the label and all three requests use the same one; with
        // none chosen, the label shows the prompt text and id 0 is sent.
        val subject = userService.getProfessionSubject()
        view?.findViewById<TextView>(R.id.viewTvProfession)?.text = subject?.subjectName ?: "选择专业"
        // The banner request is keyed by user id, which is 0 when nobody is logged in.
        homeViewModel.loadBanner(userService.getUser()?.id ?: 0)
        homeViewModel.loadCourses(subject?.subjectId ?: 0)
        newsViewModel.loadHotNews(subject?.subjectId ?: 0)
    }

    /**
     * 首次加载的数据到达后隐藏加载中
     */
    fun cancelLoadingHolder() {
        // Does nothing once the view is gone, and repeated calls just leave the placeholder
        // hidden.
        view?.findViewById<View>(R.id.viewLoading)?.visibility = View.GONE
    }

    fun onDataLoaded() {
        cancelLoadingHolder()
        // Also stops the pull-to-refresh spinner, so later refreshes end here too.
        view?.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout)?.isRefreshing = false
    }

    fun getLivingAdapter(): HomeLiveAdapter? = mLiveAdapter

    /**
     * 直播列表：正在直播在前，其后为直播课程；都没有时隐藏
     */
    fun refreshCourseList() {
        // Example: 2 living and 3 upcoming courses give 5 rows, living first; 0 and 0 give an
        // empty list, the live group is hidden and the adapter is still cleared.
        val list = ArrayList<MultiItemEntity>()
        list.addAll(livingList)
        list.addAll(liveList)
        view?.findViewById<View>(R.id.groupLive)?.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // setNewData swaps in this whole list, so rows left from the previous refresh disappear.
        mLiveAdapter?.setNewData(list)
    }

    fun setBannerData(list: List<BannerEntity>) {
        bannerData = list
    }

    /**
     * 把 setBannerData 设置的横幅显示到轮播图上
     */
    inner class BannerHelper {
        fun refresh() {
            // Reads bannerData at call time, so the latest setBannerData wins; it does nothing
            // once the view is gone.
            view?.findViewById<XBanner>(R.id.viewXBanner)?.setBannerData(R.layout.home_item_banner, bannerData)
        }
    }

    /**
     * 热点新闻：每条一行，在 ViewFlipper 中轮流显示，点击交给 listener
     */
    class HotNewsFlipper(
        private val flipper: ViewFlipper,
        private val listener: b_2<View, HomeNewsEntity.Article>
    ) {
        fun setData(list: List<HomeNewsEntity.Article>) {
            // Flipping is stopped and the old rows removed first, so a second setData replaces the
            // rows rather than appending to them.
            flipper.stopFlipping()
            flipper.removeAllViews()
            list.forEachIndexed { position, article ->
                flipper.addView(TextView(flipper.context).apply {
                    text = article.title
                    setSingleLine()
                    // position is the article's index in the list passed to setData.
                    setOnClickListener { listener.a(it, article, position) }
                })
            }
            // Rotation starts only with two or more articles; one article stays still, and none
            // leaves the flipper empty and stopped.
            if (list.size > 1) {
                flipper.startFlipping()
            }
        }
    }
}
