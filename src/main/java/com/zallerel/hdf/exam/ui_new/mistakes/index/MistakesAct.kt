/*
 * Hosts the mistakes screen: a toolbar above a tab indicator and a two-page ViewPager. onCreate
 * inflates the layout, tints the status bar through the toolbar, installs the toolbar and then
 * wires the indicator and the pager. onDestroy releases the status bar color set here. Page 0
 * shows ErrorFrag and page 1 CollectFrag, and MistakesTitleAdapter supplies the tab titles.
 */
package com.zallerel.hdf.exam.ui_new.mistakes.index

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cn.torlaro.module_arch.ui.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.mistakes.collect.CollectFrag
import com.zallerel.hdf.exam.ui_new.mistakes.error.ErrorFrag
import exam.mistakes.tabs.MistakesTitleAdapter
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.exam_act_mistakes.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/exam/mistakes", extras = 229)
class MistakesAct:BaseActivity(){
    private fun initViewPager() {
        viewPager.apply {
            // With this behavior only the visible page's fragment reaches the resumed state, while
            // its neighbors stay merely started.
            adapter = object :FragmentPagerAdapter(supportFragmentManager , FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
                override fun getItem(position: Int): Fragment {
                   return when(position){
                        // Any position other than 0 yields CollectFrag; with getCount fixed at 2
                        // that is only position 1.
                        0 ->ErrorFrag()
                       else ->CollectFrag()
                    }
                }

                override fun getCount(): Int=2
            }
        }
    }
    private fun initTabLayout(){
        // extra top padding for the status bar height
        viewTabLayout.setPadding(
            viewTabLayout.paddingLeft ,
            viewTabLayout.paddingTop+ ImmersionBar.getStatusBarHeight(this),
            viewTabLayout.paddingRight,
            viewTabLayout.paddingBottom
        )
        val navigator = CommonNavigator(this).apply {
            adjustMode = false
            isIndicatorOnTop = false
            isSkimOver = true
        }
        viewTabIndicator.navigator = navigator
        navigator.adapter = MistakesTitleAdapter(this@MistakesAct)
        // Links the indicator to the pager's page changes so that scrolling and tab selection
        // follow the visible page.
        ViewPagerHelper.bind(viewTabIndicator ,viewPager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the synthetic references such as toolbar, viewTabLayout
        // and viewPager are read below.
        setContentView(R.layout.exam_act_mistakes)
        setStatusBarColor(toolbar)
        setToolbar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        initTabLayout()
        initViewPager()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseStatusBarColor(this)
    }
}
