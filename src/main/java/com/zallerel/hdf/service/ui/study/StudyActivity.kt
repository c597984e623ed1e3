/*
 * Shows training enrolment as two tabs built by setServiceTabs. The first tab is a
 * TrainingFragment. The second is a ListFragment created with the argument 1, under the
 * my-application title. Tab changes go to a TabSelectListener that holds this activity.
 */
package com.zallerel.hdf.service.ui.study

import android.os.Bundle
import cn.torlaro.module_arch.ui.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.ListFragment
import com.zallerel.hdf.service.ui.setServiceTabs
import com.zallerel.module_public.config.ROUTE_PATH_SERVICE_TRAINING
import app.school.view.TabSelectListener

/**
 * 规培进修：选专业与医院、填个人信息，以及我的申请
 */
@Route(path = ROUTE_PATH_SERVICE_TRAINING)
class StudyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setServiceTabs(getString(R.string.service_title_training), listOf(
            getString(R.string.service_title_training) to TrainingFragment.newInstance(),
            getString(R.string.service_my_apply) to ListFragment.newInstance(1)), TabSelectListener(this))
    }
}
