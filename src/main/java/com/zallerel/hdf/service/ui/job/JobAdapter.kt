/*
 * Binds one JobData to a job row, and both JobActivity and JobFrag use this adapter.
 */
package com.zallerel.hdf.service.ui.job

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.bean.JobData
import com.zallerel.hdf.service.R

/**
 * 招聘列表的一行：岗位、薪资、单位与地区
 */
class JobAdapter : BaseQuickAdapter<JobData, BaseViewHolder>(R.layout.service_item_job, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: JobData) {
        helper.setText(R.id.viewJobTitle, item.title)
            .setText(R.id.viewJobSalary, item.salary)
            .setText(R.id.viewJobCompany, "${item.companyName}  ${item.region}")
    }
}
