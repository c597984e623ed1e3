/*
 * Older home screen with live, video-course and book lists. onViewCreated wires every click
 * listener and adapter, then subscribes observer objects to HomeViewModel LiveData; lazyLoadData
 * starts the banner and course requests, and the observers push results back through public
 * members such as the adapters and initBanner. The view models are created lazily on first use
 * through provider objects that receive this fragment.
 */
package com.zallerel.hdf.home.ui.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.main.ArticleListNoOpObserver
import app.home.main.BannerImageLoader2
import app.home.main.BannerItemClickListener2
import app.home.main.BookIndexClickListener
import app.home.main.BookItemClickListener2
import app.home.main.BookListObserver2
import app.home.main.BooleanNoOpObserver
import app.home.main.CourseItemClickListener
import app.home.main.HomeBannerObserver
import app.home.main.HomeLiveClickListener
import app.home.main.HomeViewModelProvider2
import app.home.main.LiveItemClickListener
import app.home.main.LiveListObserver
import app.home.main.MainAppBarListener
import app.home.main.MessageMenuItemListener
import app.home.main.NewsViewModelProvider
import app.home.main.ScanClickListener
import app.home.main.VideoClickListener
import app.home.main.VideoListObserver
import cn.torlaro.module_arch.architecture.mvvm.BaseLazyFragmentMVVM
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.stx.xhb.xbanner.XBanner
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.adapter.HomeBookAdapter
import com.zallerel.hdf.home.adapter.HomeLiveAdapter
import com.zallerel.hdf.home.adapter.HomeVideoAdapter
import com.zallerel.hdf.home.entity.HomeBannerResult
import com.zallerel.hdf.home.entity.LiveBannerEntity
import com.zallerel.hdf.home.viewmodel.HomeViewModel
import com.zallerel.hdf.home.viewmodel.NewsViewModel
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.module_service.IUserService

/**
 * 旧版首页：顶部轮播图随滚动渐变为工具栏（扫一扫、消息），直播（直播横幅在前）、视频课程、图书列表，下拉刷新
 */
class MainFrag : BaseLazyFragmentMVVM() {

    /**
     * Created on first access by HomeViewModelProvider2, which is given this fragment; first
     * touched in onViewCreated when observers are attached.
     */
    private val viewModel: HomeViewModel by lazy(HomeViewModelProvider2(this))
    private val newsViewModel: NewsViewModel by lazy(NewsViewModelProvider(this))

    /**
     * The adapters are public and nullable: null until onViewCreated, then reachable by any code
     * holding the fragment.
     */
    var mBookAdapter: HomeBookAdapter? = null
    var mLiveAdapter: HomeLiveAdapter? = null
    var mVideoAdapter: HomeVideoAdapter? = null
    /**
     * Read-only alias of mVideoAdapter, so it is null under the same conditions.
     */
    val courseAdapter: HomeVideoAdapter?
        get() = mVideoAdapter

    val mLiveBanner: MutableList<LiveBannerEntity> = ArrayList()

    companion object {
        // Static entry that lets code holding a MainFrag call its setViewModel for a given
        // view-model class.
        fun <VM : BaseViewModel> obtainViewModel(frag: MainFrag, c: Class<VM>): VM = frag.setViewModel(c)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.home_frag_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolBar).apply {
            inflateMenu(R.menu.home_menu_message)
            setOnMenuItemClickListener(MessageMenuItemListener)
        }
        view.findViewById<View>(R.id.viewTvScan).setOnClickListener(ScanClickListener)
        // The offset listener receives the fragment, so it can reach its views and changeAlpha as
        // the app bar moves.
        view.findViewById<AppBarLayout>(R.id.viewAppBar).addOnOffsetChangedListener(MainAppBarListener(this))
        view.findViewById<XBanner>(R.id.viewXBanner).apply {
            loadImage(BannerImageLoader2(this@MainFrag))
            setOnItemClickListener(BannerItemClickListener2)
        }
        view.findViewById<View>(R.id.viewTvLiveMore).setOnClickListener(HomeLiveClickListener)
        view.findViewById<View>(R.id.viewTvVideoMore).setOnClickListener(VideoClickListener)
        view.findViewById<View>(R.id.viewTvBookMore).setOnClickListener(BookIndexClickListener)

        // Each item listener is given the fragment, so it can reach the adapters and view models
        // when a row is tapped.
        mLiveAdapter = HomeLiveAdapter().apply { setOnItemClickListener(LiveItemClickListener(this@MainFrag)) }
        mVideoAdapter = HomeVideoAdapter().apply { setOnItemClickListener(CourseItemClickListener(this@MainFrag)) }
        mBookAdapter = HomeBookAdapter().apply { setOnItemClickListener(BookItemClickListener2(this@MainFrag)) }
        view.findViewById<RecyclerView>(R.id.viewListLive).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mLiveAdapter
        }
        view.findViewById<RecyclerView>(R.id.viewListVideo).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mVideoAdapter
        }
        view.findViewById<RecyclerView>(R.id.viewListBook).apply {
            // Books show three per row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = mBookAdapter
        }
        // Pull-to-refresh runs the same lazyLoadData as the first load, so both requests are
        // resent with the current user and subject.
        view.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).setOnRefreshListener { lazyLoadData() }

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack a second set on the same LiveData.
        viewModel.bannerData.observe(viewLifecycleOwner, HomeBannerObserver<HomeBannerResult>(this))
        viewModel.bookData.observe(viewLifecycleOwner, BookListObserver2<HomeBannerResult>(this))
        viewModel.liveCourseData.observe(viewLifecycleOwner, LiveListObserver<HomeBannerResult>(this))
        viewModel.videoCourseData.observe(viewLifecycleOwner, VideoListObserver<HomeBannerResult>(this))
        newsViewModel.articleList.observe(viewLifecycleOwner, ArticleListNoOpObserver)
        newsViewModel.articleLoadState.observe(viewLifecycleOwner, BooleanNoOpObserver)
    }

    override fun lazyLoadData() {
        // The user service is looked up on every load, so a change of login or subject is picked
        // up on the next refresh.
        val userService = ARouter.getInstance().navigation(IUserService::class.java)
        // The user id falls back to 0 when nobody is logged in and the subject id to 0 when none
        // is chosen; both requests are still sent.
        viewModel.loadBanner(userService.getUser()?.id ?: 0)
        viewModel.loadCourses(userService.getProfessionSubject()?.subjectId ?: 0)
    }

    /**
     * Does nothing when the view is gone, so a result arriving after onDestroyView is ignored.
     */
    fun initBanner(list: List<BannerEntity>) {
        view?.findViewById<XBanner>(R.id.viewXBanner)?.setBannerData(list)
    }

    /**
     * 把颜色的透明度乘以 fraction（0 透明，1 不变）
     */
    fun changeAlpha(color: Int, fraction: Float): Int =
        Color.argb((Color.alpha(color) * fraction).toInt(), Color.red(color), Color.green(color), Color.blue(color))
}
