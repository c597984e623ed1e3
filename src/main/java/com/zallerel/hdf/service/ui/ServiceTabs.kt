/*
 * Lays out a service screen as a toolbar, a title and paged tabs built from label and fragment
 * pairs. Pages and tabs are linked both ways: a swipe selects the matching tab here, while tab
 * taps go to the caller's listener.
 */
package com.zallerel.hdf.service.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.torlaro.module_arch.ui.BaseActivity
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zallerel.hdf.service.R
import com.zallerel.module_public.entity.TabLayoutEntity
import kotlinx.android.synthetic.main.service_activity_tabs.*

/**
 * 服务项目页：标题栏、标签与各标签的页面（申请表与我的申请）；选中标签由 [listener] 翻页，翻页时选中对应标签
 */
fun BaseActivity.setServiceTabs(title: String, pages: List<Pair<String, Fragment>>, listener: OnTabSelectListener) {
    // This must run before the synthetic view lookups below, which find their views in this
    // layout.
    setContentView(R.layout.service_activity_tabs)
    setToolbar(toolbar)
    viewTitle.text = title
    // With this behavior only the visible page reaches the resumed state, so a page's onResume
    // runs when its tab becomes current.
    viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = pages[position].second

        override fun getCount(): Int = pages.size
    }
    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            viewTabLayout.currentTab = position
        }
    })
    // The labels come from the first element of each pair, in page order, so a tab's index always
    // equals its page index.
    viewTabLayout.setTabData(ArrayList<CustomTabEntity>(pages.map { TabLayoutEntity(it.first) }))
    viewTabLayout.setOnTabSelectListener(listener)
}
