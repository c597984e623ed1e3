/*
 * Shows one job posting that arrives as a Parcelable extra. Because the key is private, start is
 * the only way to supply it. The phone and address views get listeners that receive this activity.
 */
package com.zallerel.hdf.service.ui.job

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.torlaro.module_arch.ui.BaseActivity
import com.zallerel.hdf.bean.JobData
import com.zallerel.hdf.service.R
import job.JobCallClick
import job.JobMapClick
import kotlinx.android.synthetic.main.service_activity_job_detail.*
import kotlinx.android.synthetic.main.service_item_job.*

/**
 * 招聘详情：点电话拨号，点地址在高德地图中查找
 */
class JobDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.service_activity_job_detail)
        setToolbar(toolbar)
        // Without the extra, the activity finishes and returns before any view is filled, so the
        // lines below always have a job.
        val job = intent.getParcelableExtra<JobData>(DATA) ?: return finish()
        viewJobTitle.text = job.title
        viewJobSalary.text = job.salary
        // Uses the same company-and-region format as JobAdapter.
        viewJobCompany.text = "${job.companyName}  ${job.region}"
        viewJobContent.text = job.content
        viewTel.text = job.telephone
        viewAddress.text = job.address
        viewTel.setOnClickListener(JobCallClick(this))
        viewAddress.setOnClickListener(JobMapClick(this))
    }

    companion object {
        private const val DATA = "data"

        fun start(context: Context, job: JobData) {
            // Uses the Parcelable overload of putExtra, which matches getParcelableExtra in
            // onCreate.
            context.startActivity(Intent(context, JobDetailActivity::class.java).putExtra(DATA, job))
        }
    }
}
