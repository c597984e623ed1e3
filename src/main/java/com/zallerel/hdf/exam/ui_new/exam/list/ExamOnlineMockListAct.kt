package com.zallerel.hdf.exam.ui_new.exam.list

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.viewmodel.ExamPastViewModel
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import exam.index.listener.mock.ItemClickListener
import exam.index.listener.mock.LoadMoreListener
import exam.index.listener.mock.PastDataObserver
import exam.index.listener.mock.PastStateObserver
import exam.index.listener.mock.PastViewModelInit
import kotlinx.android.synthetic.main.exam_act_online_mock_past_list.*

class ExamOnlineMockListAct : BaseActivityMVVM(),
        SwipeRefreshLayout.OnRefreshListener {
    private lateinit var adapter: OnlineMockListAdapter
    private var isMe: Boolean = false
    // Created on first access, which happens in initListener before the first load.
    private val viewModel: ExamPastViewModel by lazy(PastViewModelInit(this))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_online_mock_past_list)
        setStatusBarColor(this, toolbar)
        setToolbar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
        }
        // Chooses between the user's own mocks and past mocks; read before initListView because
        // the adapter is built with this flag.
        this.isMe = intent.getBooleanExtra("isMe",false)
        if(isMe){
            viewTvTitle.text = getString(R.string.exam_me_test)
        }else{
            viewTvTitle.text = getString(R.string.exam_past_test)
        }
        initView()
        initListView()
        initListener()
        // Shows the spinner for the first load, since calling onRefresh directly does not trigger
        // the refresh indicator.
        viewSwipeLayout.isRefreshing = true
        onRefresh()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Undoes setStatusBarColor from onCreate.
        releaseStatusBarColor(this)
    }
    private fun initView() {
        viewSwipeLayout.setOnRefreshListener(this)
    }


    fun initListView() {
        viewPastList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = OnlineMockListAdapter(isMe)
        adapter.setOnItemClickListener(ItemClickListener(this))
        viewPastList.adapter = adapter
        // Binds load-more to this RecyclerView; the adapter must already be attached, so this
        // stays after setting viewPastList.adapter.
        adapter.setOnLoadMoreListener(LoadMoreListener(this), viewPastList)
    }

    private fun initListener() {
        // Observers are tied to this activity's lifecycle and are registered before the first
        // onRefresh.
        viewModel.pastMockData().observe(this, PastDataObserver(this))
        viewModel.pastMockState().observe(this, PastStateObserver(this))
    }

    override fun onRefresh() {
        // Both pull-to-refresh and the initial load reload the list with the same isMe flag.
        viewModel.loadPastMock(isMe)
    }
}
