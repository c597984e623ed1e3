/*
 * Hosts the home tab strip: builds pages for the new home screen, the news screen and, when the
 * classes route yields a Fragment, a classes page, then binds them to a ViewPager and a
 * SlidingTabLayout. Titles and fragments are appended in the same order, so title i always names
 * page i.
 */
package com.zallerel.hdf.home.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.home.main.ClassesTabSelectListener
import cn.torlaro.module_arch.ui.BaseFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.SlidingTabLayout
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.ui.news.NewsFrag
import com.zallerel.module_public.config.ROUTE_PATH_MOVABLE_INDEX

/**
 * 首页标签：首页、资讯，最后一个为班课（/movable/index，取不到时不显示）
 */
@Route(path = "/home/index")
class HomeFrag : BaseFragment() {

    val mTabsTitle = ArrayList<String>()

    private val fragments = ArrayList<Fragment>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.home_frag_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lists are fields that outlive the view, so they are emptied first; otherwise a
        // recreated view would get duplicate pages and titles.
        mTabsTitle.clear()
        fragments.clear()
        mTabsTitle.add("首页")
        fragments.add(MainFragNew())
        mTabsTitle.add("资讯")
        fragments.add(NewsFrag())
        (ARouter.getInstance().build(ROUTE_PATH_MOVABLE_INDEX).navigation() as? Fragment)?.let {
            mTabsTitle.add("班课")
            fragments.add(it)
        }
        val pager = view.findViewById<ViewPager>(R.id.viewHomePager)
        // A limit equal to the page count keeps every page alive once created, so switching tabs
        // does not rebuild them.
        pager.offscreenPageLimit = fragments.size
        // With this behavior only the visible page reaches RESUMED; the others stay at STARTED.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size
        }
        view.findViewById<SlidingTabLayout>(R.id.viewHomeTabLayout).apply {
            // The title array must match the adapter's page count.
            setViewPager(pager, mTabsTitle.toTypedArray())
            setOnTabSelectListener(ClassesTabSelectListener(this@HomeFrag))
        }
    }
}
