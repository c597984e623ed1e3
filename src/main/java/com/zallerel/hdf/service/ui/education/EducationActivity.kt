/*
 * Opens continuing education as two tabs: the application form and a type 2 ListFragment.
 * setServiceTabs builds the layout, and EducationTabListener receives tab taps along with this
 * activity.
 */
package com.zallerel.hdf.service.ui.education

import android.os.Bundle
import cn.torlaro.module_arch.ui.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.ListFragment
import com.zallerel.hdf.service.ui.setServiceTabs
import com.zallerel.module_public.config.ROUTE_PATH_SERVICE_EDUCATION
import app.education.mvp.EducationTabListener

/**
 * 继续教育：申请表与我的申请
 */
@Route(path = ROUTE_PATH_SERVICE_EDUCATION)
class EducationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setServiceTabs(getString(R.string.service_title_education), listOf(
            getString(R.string.service_title_education) to EducationFragment(),
            getString(R.string.service_my_apply) to ListFragment.newInstance(2)), EducationTabListener(this))
    }
}
