/*
 * Screen listing the premium papers the user has taken, as a paged, swipe-to-refresh list.
 * onCreate registers the empty-state view, the row and child-view click listeners, the load-more
 * listener and the LiveData observers on ExamPaperMeViewModel before the first refresh, so no
 * result arrives unobserved. Pages come through loadDataEvent and failures through loadErrorEvent,
 * and both the pull gesture and onCreate restart the list through refresh.
 */
package com.zallerel.hdf.exam.ui_new.paper.me

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.viewmodel.ExamPaperMeViewModel
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.widget.ListStateView
import exam.paper.me.listeners.PaperMeAnalysisClickListener
import exam.paper.me.listeners.PaperMeDataObserver
import exam.paper.me.listeners.PaperMeItemClickListener
import exam.paper.me.listeners.PaperMeLoadErrorObserver
import exam.paper.me.listeners.PaperMeLoadMoreListener
import exam.paper.me.listeners.PaperMeRefreshAction
import exam.paper.me.listeners.PaperMeViewModelProvider
import kotlinx.android.synthetic.main.exam_act_paper_me.*

/**
 * 我的精品试卷：分页列表，点开看详情，分析按钮看这套试卷的分析
 */
@Route(path = "/exam/paper/me")
class PaperMeAct : BaseActivityMVVM(), SwipeRefreshLayout.OnRefreshListener {

    val viewModel: ExamPaperMeViewModel by lazy(PaperMeViewModelProvider(this))

    val adapter = ExamPaperMeAdapter()

    var listStateView: ListStateView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_paper_me)
        setStatusBarColor(toolbar)
        setToolbar(toolbar)
        viewPaperList.layoutManager = LinearLayoutManager(this)
        listStateView = ListStateView(this)
        listStateView?.setEmptyState(true, "还没有做过试卷哦")
        listStateView?.onRefreshListener = PaperMeRefreshAction(this)
        // The adapter shows this view with "还没有做过试卷哦" while the list is empty.
        adapter.setEmptyView(listStateView)
        adapter.onItemClickListener = PaperMeItemClickListener(this)
        // Clicks on child views inside a row go to PaperMeAnalysisClickListener, apart from taps
        // on the row itself.
        adapter.onItemChildClickListener = PaperMeAnalysisClickListener(this)
        viewPaperList.adapter = adapter
        adapter.setOnLoadMoreListener(PaperMeLoadMoreListener(this), viewPaperList)
        viewSwipeLayout.setOnRefreshListener(this)
        viewModel.loadDataEvent.observe(this, PaperMeDataObserver(this))
        viewModel.loadErrorEvent.observe(this, PaperMeLoadErrorObserver(this))
        // Shows the spinner for the first load, which a direct onRefresh call would not display.
        viewSwipeLayout.isRefreshing = true
        onRefresh()
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reverses the status bar change made in onCreate.
        releaseStatusBarColor()
    }
}
