/*
 * Shows quick referral as three tabs built by setServiceTabs. The first tab holds the application
 * form in a ReferralFragment. The other two tabs are ListFragment pages created with the arguments
 * 4 and 5, under the progress and record titles. Tab changes go to a ReferralTabSelectListener
 * that holds this activity.
 */
package com.zallerel.hdf.service.ui.quickReferral

import android.os.Bundle
import cn.torlaro.module_arch.ui.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.ListFragment
import com.zallerel.hdf.service.ui.setServiceTabs
import com.zallerel.module_public.config.ROUTE_PATH_SERVICE_REFERRAL
import app.school.presenter.ReferralTabSelectListener

/**
 * 快速转诊：申请表、转诊进度与转诊记录
 */
@Route(path = ROUTE_PATH_SERVICE_REFERRAL)
class QuickReferralActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setServiceTabs(getString(R.string.service_title_referral), listOf(
            getString(R.string.service_title_referral) to ReferralFragment(),
            getString(R.string.service_referral_processing) to ListFragment.newInstance(4),
            getString(R.string.service_referral_record) to ListFragment.newInstance(5)), ReferralTabSelectListener(this))
    }
}
