/*
 * Shows a paged list of past online mocks that can be refreshed by swiping, or the user's own
 * mocks when the isMe extra is true; the same flag picks the title. onCreate reads isMe, builds
 * the adapter and attaches the view model observers, and then starts the first load through
 * onRefresh. Later swipes call the same onRefresh. Item clicks, load-more, incoming data and load
 * errors are handled by listener and observer objects that receive this activity.
 */
package com.zallerel.hdf.exam.ui_new.exam.list

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.viewmodel.ExamPastViewModel
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.hdf.exam.entity.PastMock
import com.zallerel.module_public.entity.LoadErrorEvent
import exam.index.listener.mocklist.LoadErrorObserver
import exam.index.listener.mocklist.PastMockDataObserver
import exam.index.listener.mocklist.PastMockItemClickListener
import exam.index.listener.mocklist.PastMockLoadMoreListener
import exam.index.listener.mocklist.PastViewModelLazy
import kotlinx.android.synthetic.main.exam_act_online_mock_past_list.*

class ExamOnlineMockListAct : BaseActivityMVVM(),
        SwipeRefreshLayout.OnRefreshListener {
    lateinit var adapter: OnlineMockListAdapter
    var isMe: Boolean = false
    val viewModel: ExamPastViewModel by lazy(PastViewModelLazy(this))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_online_mock_past_list)
        setStatusBarColor(this, toolbar)
        setToolbar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
        }
        // Defaults to false when the extra is absent. It must be set before initListView, because
        // the adapter takes it in its constructor.
        this.isMe = intent.getBooleanExtra("isMe",false)
        if(isMe){
            viewTvTitle.text = getString(R.string.exam_me_test)
        }else{
            viewTvTitle.text = getString(R.string.exam_past_test)
        }
        initView()
        initListView()
        initListener()
        // setRefreshing does not call the refresh listener, so the spinner is shown here and the
        // first load is started by calling onRefresh directly.
        viewSwipeLayout.isRefreshing = true
        onRefresh()
    }
    override fun onDestroy() {
        super.onDestroy()
        releaseStatusBarColor(this)
    }
    private fun initView() {
        viewSwipeLayout.setOnRefreshListener(this)
    }


    fun initListView() {
        viewPastList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = OnlineMockListAdapter(isMe)
        adapter.setOnItemClickListener(PastMockItemClickListener(this))
        viewPastList.adapter = adapter
        adapter.setOnLoadMoreListener(PastMockLoadMoreListener(this), viewPastList)
    }

    private fun initListener() {
        viewModel.pastMockData().observe(this, PastMockDataObserver<PastMock>(this))
        viewModel.pastMockState().observe(this, LoadErrorObserver<LoadErrorEvent>(this))
    }

    override fun onRefresh() {
        // The initial load and each swipe reload the same isMe list. Results and errors arrive
        // through the observers set in initListener, not as a return value.
        viewModel.loadPastMock(isMe)
    }
}
