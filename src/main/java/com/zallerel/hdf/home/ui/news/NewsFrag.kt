/*
 * News screen: onViewCreated attaches the app-bar listener, banner, article list and
 * pull-to-refresh, then subscribes observers to NewsViewModel's banner, loading, data and error
 * LiveData. lazyLoadData requests the banner and refreshes the article list for the chosen
 * subject, and the observers write back through showBanner and the public newsAdapter. Load-more
 * is handled by a listener that receives this fragment.
 */
package com.zallerel.hdf.home.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.news.listeners.AppBarOffsetListener
import app.home.news.listeners.BannerClickListener
import app.home.news.listeners.BannerImageLoader
import app.home.news.listeners.BannerListObserver
import app.home.news.listeners.NewsDataObserver
import app.home.news.listeners.NewsItemClickListener
import app.home.news.listeners.NewsLoadErrorObserver
import app.home.news.listeners.NewsLoadMoreListener
import app.home.news.listeners.NewsLoadingObserver
import app.home.news.listeners.NewsViewModelLazy
import cn.torlaro.module_arch.architecture.mvvm.BaseLazyFragmentMVVM
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.stx.xhb.xbanner.XBanner
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.HomeNewsEntity
import com.zallerel.hdf.home.viewmodel.NewsViewModel
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.module_service.IUserService

/**
 * 资讯：轮播图与所选专业的资讯文章（分页，下拉刷新），点击文章打开网页
 */
class NewsFrag : BaseLazyFragmentMVVM() {

    /**
     * Created on first access by NewsViewModelLazy, which is given this fragment.
     */
    val viewModel: NewsViewModel by lazy(NewsViewModelLazy(this))

    /**
     * Built with the fragment, before any view exists, so the same adapter is reused when the view
     * is recreated; each row shows only the article's title and creation time.
     */
    val newsAdapter: BaseQuickAdapter<HomeNewsEntity.Article, BaseViewHolder> =
        object : BaseQuickAdapter<HomeNewsEntity.Article, BaseViewHolder>(R.layout.home_item_news, ArrayList()) {
            override fun convert(helper: BaseViewHolder, item: HomeNewsEntity.Article) {
                helper.setText(R.id.viewTvNewsTitle, item.title)
                helper.setText(R.id.viewTvNewsTime, item.createTime)
            }
        }

    /**
     * Public route to setViewModel for code that holds this fragment.
     */
    fun <VM : BaseViewModel> createViewModel(c: Class<VM>): VM = setViewModel(c)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.home_frag_news, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppBarLayout>(R.id.viewAppBar).addOnOffsetChangedListener(AppBarOffsetListener(this))
        view.findViewById<XBanner>(R.id.viewXBanner).apply {
            loadImage(BannerImageLoader)
            setOnItemClickListener(BannerClickListener)
        }
        val list = view.findViewById<RecyclerView>(R.id.viewNewsList)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = newsAdapter
        // Item clicks use one shared listener; load-more gets the fragment and is bound to this
        // RecyclerView.
        newsAdapter.setOnItemClickListener(NewsItemClickListener)
        newsAdapter.setOnLoadMoreListener(NewsLoadMoreListener(this), list)
        // Pull-to-refresh reruns lazyLoadData, reloading both the banner and the article list.
        view.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).setOnRefreshListener { lazyLoadData() }

        // Observers use viewLifecycleOwner, so they go away with the view and are added again for
        // a new one.
        viewModel.bannerList.observe(viewLifecycleOwner, BannerListObserver(this))
        viewModel.bannerLoadState.observe(viewLifecycleOwner, NewsLoadingObserver(this))
        viewModel.loadDataEvent.observe(viewLifecycleOwner, NewsDataObserver(this))
        viewModel.loadErrorEvent.observe(viewLifecycleOwner, NewsLoadErrorObserver(this))
    }

    override fun lazyLoadData() {
        // The subject id falls back to 0 when none is chosen; the banner request takes no subject
        // at all.
        val subject = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
        viewModel.loadBanner()
        viewModel.refresh(subject?.subjectId ?: 0)
    }

    /**
     * Uses the same item layout as the home banner and does nothing once the view is gone.
     */
    fun showBanner(list: List<BannerEntity>) {
        view?.findViewById<XBanner>(R.id.viewXBanner)?.setBannerData(R.layout.home_item_banner, list)
    }
}
