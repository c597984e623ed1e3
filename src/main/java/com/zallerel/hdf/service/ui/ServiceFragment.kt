/*
 * Builds the service tab's home screen. It wires up the banner and the entry buttons, embeds the
 * job list as a child fragment, then asks the presenter for banners, which come back through
 * showBanners. The education, practicing, referral and training buttons get listeners that receive
 * this fragment, while the policy and job buttons navigate straight by route.
 */
package com.zallerel.hdf.service.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.torlaro.module_arch.architecture.mvp.BaseFragmentMvp
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.job.JobFrag
import com.zallerel.module_public.config.ROUTE_PATH_SERVICE_INDEX
import com.zallerel.module_public.config.ROUTE_PATH_SERVICE_JOB
import com.zallerel.module_public.config.ROUTE_PATH_SERVICE_POLICY
import com.zallerel.module_public.entity.BannerEntity
import kotlinx.android.synthetic.main.service_frag_service.*
import service.list.BannerClickListener
import service.list.BannerImageLoader
import service.list.BannerPresenterImpl
import service.list.EducationClickListener
import service.list.PracticingClickListener
import service.list.ReferralClickListener
import service.list.ServiceBannerPresenter
import service.list.ServiceBannerView
import service.list.TrainingClickListener

/**
 * 服务标签页：当前专业的轮播图，继续教育、执业认证、快速转诊、规培进修四个入口，最新政策与就业招聘，招聘列表
 */
@Route(path = ROUTE_PATH_SERVICE_INDEX)
class ServiceFragment : BaseFragmentMvp<ServiceBannerView, ServiceBannerPresenter>(), ServiceBannerView {

    override fun initPresenter(): ServiceBannerPresenter = BannerPresenterImpl()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.service_frag_service, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewXBanner.loadImage(BannerImageLoader)
        viewXBanner.setOnItemClickListener(BannerClickListener)
        viewEducation.setOnClickListener(EducationClickListener(this))
        viewPracticing.setOnClickListener(PracticingClickListener(this))
        viewReferral.setOnClickListener(ReferralClickListener(this))
        viewTraining.setOnClickListener(TrainingClickListener(this))
        viewPolicy.setOnClickListener { ARouter.getInstance().build(ROUTE_PATH_SERVICE_POLICY).navigation(context) }
        viewJob.setOnClickListener { ARouter.getInstance().build(ROUTE_PATH_SERVICE_JOB).navigation(context) }
        // After recreation the child FragmentManager restores JobFrag on its own, so adding it
        // only on a fresh start keeps a single copy in the container.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.viewJobContainer, JobFrag()).commit()
        }
        // This is called from onViewCreated, so the banners reload every time the view is rebuilt.
        presenter?.loadBanners()
    }

    override fun showBanners(banner: List<BannerEntity>) {
        // An empty list hides the banner instead of leaving a blank slot. The ?. skips both
        // updates when the synthetic lookup yields null, as it does after the view is gone.
        viewXBanner?.visibility = if (banner.isEmpty()) View.GONE else View.VISIBLE
        viewXBanner?.setBannerData(R.layout.service_item_banner, banner)
    }
}
