/*
 * Shows an embedded list of job postings with no keyword. It searches once its view exists and
 * fills the adapter from showData.
 */
package com.zallerel.hdf.service.ui.job

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torlaro.module_arch.architecture.mvp.BaseFragmentMvp
import com.zallerel.hdf.bean.JobData
import com.zallerel.hdf.service.R
import job.JobFragItemClick
import job.JobPresenter
import job.JobPresenterImpl
import job.JobView
import kotlinx.android.synthetic.main.service_frag_list.*

/**
 * 服务首页的招聘列表（不按关键字），点击打开招聘详情
 */
class JobFrag : BaseFragmentMvp<JobView, JobPresenter>(), JobView {
    private val adapter = JobAdapter()

    override fun initPresenter(): JobPresenter = JobPresenterImpl()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.service_frag_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setOnItemClickListener(JobFragItemClick(this))
        recyclerView.adapter = adapter
        // This passes null rather than the empty string JobActivity sends. It runs each time the
        // view is created, so returning from the back stack triggers a fresh query.
        presenter?.search(null)
    }

    override fun showData(list: List<JobData>) {
        // Copies the result and replaces every row.
        adapter.setNewData(list.toMutableList())
    }
}
