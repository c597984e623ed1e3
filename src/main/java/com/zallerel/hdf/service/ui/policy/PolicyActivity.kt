/*
 * Hosts PolicyFrag under a toolbar, and the fragment does the listing.
 */
package com.zallerel.hdf.service.ui.policy

import android.os.Bundle
import cn.torlaro.module_arch.ui.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.service.R
import com.zallerel.module_public.config.ROUTE_PATH_SERVICE_POLICY
import kotlinx.android.synthetic.main.service_activity_policy.*

/**
 * 最新政策：政策列表（PolicyFrag），点击打开详情网页
 */
@Route(path = ROUTE_PATH_SERVICE_POLICY)
class PolicyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.service_activity_policy)
        setToolbar(toolbar)
        // After recreation the FragmentManager restores PolicyFrag itself, so adding it only on a
        // fresh start avoids two stacked copies.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.viewContainer, PolicyFrag()).commit()
        }
    }
}
