/*
 * Shows the analysed papers in a list, with practice and paper totals at the top. onCreate sets
 * the layout and toolbar, then builds the list, the swipe listener and the LiveData observers.
 * Each observer and listener is built with this activity. Finally onCreate calls onRefresh, which
 * asks the view model to reload. Results come back only through those observers. initListView runs
 * before initListener, so the lateinit adapter is assigned before any observer is registered.
 */
package com.zallerel.hdf.exam.ui_new.paper.analysis

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.PaperAnalysis
import com.zallerel.hdf.exam.viewmodel.PaperAnalysisViewModel
import exam.paper.analysis.*
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.widget.ListStateView
import kotlinx.android.synthetic.main.exam_act_paper_analysis_list.*

class PaperAnalysisAct : BaseActivityMVVM(), SwipeRefreshLayout.OnRefreshListener {
    // The view model is created on first read of viewModel, which happens in initListener.
    private val viewModelDelegate = lazy(PaperAnalysisViewModelProvider(this))

    val viewModel: PaperAnalysisViewModel
        get() = viewModelDelegate.value
    lateinit var adapter: ExamPaperAnalysisAdapter
    var emptyView: ListStateView? = null
    // A null analysis, or null counts in it, shows 0.
    fun setAnalysisData(it: PaperAnalysis?) {
        viewTvAnswerNum.text = (it?.practiceNum ?: 0).toString()
        viewTvPaperNum.text = (it?.suitNum ?: 0).toString()
    }

    private fun initListView() {
        viewPaperList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = ExamPaperAnalysisAdapter()
        adapter.onItemClickListener = PaperAnalysisItemClickListener(this)
        // The empty view shows "没查到试卷哦", and its refresh action is tied to this activity.
        emptyView = ListStateView(this)
        emptyView?.setEmptyState(true, "没查到试卷哦")
        emptyView?.onRefreshListener = PaperAnalysisRefreshLambda(this)

        adapter.setEmptyView(emptyView)
        viewPaperList.adapter = adapter
        // Load-more is bound to viewPaperList and handled by a listener that holds this activity.
        adapter.setOnLoadMoreListener(PaperAnalysisLoadMoreListener(this), viewPaperList)
    }

    private fun initListener() {
        viewModel.getAnalysisResult().observe(this, PaperAnalysisObserver(this))
        viewModel.getLoadError().observe(this, PaperAnalysisLoadErrorObserver(this))
        viewModel.getPaperData().observe(this, PaperAnalysisDataObserver(this))
    }

    private fun initViewListener() {
        viewSwipeLayout.setOnRefreshListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_paper_analysis_list)



        setStatusBarColor(this@PaperAnalysisAct, toolbar)
        setToolbar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)


        initListView()
        initViewListener()
        initListener()
        // Calling onRefresh directly does not show the swipe spinner, so isRefreshing is set by
        // hand for the first load.
        onRefresh()
        viewSwipeLayout.isRefreshing = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the status bar color that setStatusBarColor applied in onCreate.
        releaseStatusBarColor(this)
    }

    override fun onRefresh() {
        viewModel.refreshData()
    }
}
