/*
 * Searches job postings and lists them. The presenter is queried with the current text of the
 * search field and answers through showData. The back button, refresh button, keyboard search
 * action and item taps each get a listener that receives this activity.
 */
package com.zallerel.hdf.service.ui.job

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torlaro.module_arch.architecture.mvp.BaseActivityMvp
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.bean.JobData
import com.zallerel.hdf.service.R
import com.zallerel.module_public.config.ROUTE_PATH_SERVICE_JOB
import job.JobBackClick
import job.JobItemClick
import job.JobPresenter
import job.JobPresenterImpl
import job.JobRefreshClick
import job.JobSearchEditorListener
import job.JobView
import kotlinx.android.synthetic.main.service_activity_job.*

/**
 * 就业招聘：按岗位关键字搜索（键盘的搜索键或刷新），点击打开招聘详情
 */
@Route(path = ROUTE_PATH_SERVICE_JOB)
class JobActivity : BaseActivityMvp<JobView, JobPresenter>(), JobView {
    private val adapter = JobAdapter()

    override fun initPresenter(): JobPresenter = JobPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before the synthetic lookups that follow. initData comes last, so the
        // listeners and the adapter are in place before results can arrive.
        setContentView(R.layout.service_activity_job)
        viewBack.setOnClickListener(JobBackClick(this))
        viewRefresh.setOnClickListener(JobRefreshClick(this))
        viewSearch.setOnEditorActionListener(JobSearchEditorListener(this))
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setOnItemClickListener(JobItemClick(this))
        recyclerView.adapter = adapter
        initData()
    }

    /** 按输入的关键字重新查询 */
    fun initData() {
        // Sends the field text as it is, so an empty field sends an empty string, whereas JobFrag
        // passes null.
        presenter?.search(viewSearch.text.toString())
    }

    override fun showData(list: List<JobData>) {
        adapter.setNewData(list.toMutableList())
    }
}
