/*
 * Screen listing premium papers, with a banner carousel on top and a paged, swipe-to-refresh list
 * below, plus buttons to the user's own papers and to paper analysis. onCreate registers every
 * view listener and LiveData observer on ExamPaperViewModel before any load starts, so no first
 * result arrives unobserved. Banner data comes through resultBanner, list pages through dataEvent
 * and failures through errorEvent. The banner is requested once per creation, while the list
 * restarts through onRefresh.
 */
package com.zallerel.hdf.exam.ui_new.paper

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.viewmodel.ExamPaperViewModel
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.widget.ListStateView
import exam.paper.index.BannerImageLoader
import exam.paper.index.BannerItemClickListener
import exam.paper.index.PaperIndexAnalysisClickListener
import exam.paper.index.PaperIndexBannerObserver
import exam.paper.index.PaperIndexDataObserver
import exam.paper.index.PaperIndexItemClickListener
import exam.paper.index.PaperIndexLoadErrorObserver
import exam.paper.index.PaperIndexLoadMoreListener
import exam.paper.index.PaperIndexMeClickListener
import exam.paper.index.PaperIndexRefreshLambda
import exam.paper.index.PaperIndexViewModelProvider
import kotlinx.android.synthetic.main.exam_act_paper_index.*

/**
 * 精品试卷：轮播图、分页的试卷列表，入口到我的试卷与试卷分析
 */
@Route(path = "/exam/paper/index")
class PaperIndexAct : BaseActivityMVVM(), SwipeRefreshLayout.OnRefreshListener {

    // Created on first access by PaperIndexViewModelProvider, which receives this activity.
    val viewModel: ExamPaperViewModel by lazy(PaperIndexViewModelProvider(this))

    val adapter = ExamPaperAdapter()

    var emptyView: ListStateView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_paper_index)
        setStatusBarColor(toolbar)
        setToolbar(toolbar)
        viewXBanner.loadImage(BannerImageLoader)
        viewXBanner.setOnItemClickListener(BannerItemClickListener)
        viewTvPaperMe.setOnClickListener(PaperIndexMeClickListener(this))
        viewTvPaperAnalysis.setOnClickListener(PaperIndexAnalysisClickListener(this))
        viewPaperList.layoutManager = LinearLayoutManager(this)
        // The adapter shows this state view whenever the list holds no items, and its refresh
        // action goes to PaperIndexRefreshLambda.
        emptyView = ListStateView(this)
        emptyView?.setEmptyState(true, "没查到试卷哦")
        emptyView?.onRefreshListener = PaperIndexRefreshLambda(this)
        adapter.setEmptyView(emptyView)
        adapter.onItemClickListener = PaperIndexItemClickListener(this)
        viewPaperList.adapter = adapter
        // Passing the RecyclerView lets the adapter request the next page when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(PaperIndexLoadMoreListener(this), viewPaperList)
        viewSwipeLayout.setOnRefreshListener(this)
        viewModel.resultBanner.observe(this, PaperIndexBannerObserver(this))
        viewModel.dataEvent.observe(this, PaperIndexDataObserver(this))
        viewModel.errorEvent.observe(this, PaperIndexLoadErrorObserver(this))
        viewModel.loadBanner()
        // Setting isRefreshing shows the spinner for the first load, because a direct onRefresh
        // call does not show it.
        viewSwipeLayout.isRefreshing = true
        onRefresh()
    }

    fun setBannerData(list: List<BannerEntity>) {
        viewXBanner.setBannerData(R.layout.home_item_banner, list)
    }

    // Called by the pull gesture and once from onCreate; it restarts the paged list but leaves the
    // banner as loaded.
    override fun onRefresh() {
        viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the setStatusBarColor call made in onCreate.
        releaseStatusBarColor()
    }
}
