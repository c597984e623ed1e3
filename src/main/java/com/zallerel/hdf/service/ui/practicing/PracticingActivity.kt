/*
 * Opens practicing certification as two tabs: the form and a type 3 ListFragment. setServiceTabs
 * builds the layout and PracticingTabListener receives tab taps. It matches EducationActivity
 * except for the list type and the tab listener.
 */
package com.zallerel.hdf.service.ui.practicing

import android.os.Bundle
import cn.torlaro.module_arch.ui.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.ListFragment
import com.zallerel.hdf.service.ui.setServiceTabs
import com.zallerel.module_public.config.ROUTE_PATH_SERVICE_PRACTICING
import practicing.mvp.PracticingTabListener

/**
 * 执业认证：申请表与我的申请
 */
@Route(path = ROUTE_PATH_SERVICE_PRACTICING)
class PracticingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setServiceTabs(getString(R.string.service_title_practicing), listOf(
            getString(R.string.service_title_practicing) to PracticingFragment(),
            getString(R.string.service_my_apply) to ListFragment.newInstance(3)), PracticingTabListener(this))
    }
}
