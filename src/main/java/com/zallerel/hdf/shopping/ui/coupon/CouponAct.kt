/*
 * Shows a coupon screen with three pages (to use, used, expired) kept in step with a tab strip.
 * onCreate sets the layout, toolbar and status bar color, then initTab builds three CouponFrag
 * pages indexed 0 to 2, their matching tabs, and a pager adapter over pageList. Tapping a tab
 * moves the pager, and swiping the pager moves the tab, so both always show the same index.
 * getResources pins the font scale to the default so the system text size setting does not resize
 * this screen.
 */
package com.zallerel.hdf.shopping.ui.coupon

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.torlaro.module_arch.ui.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zallerel.hdf.shopping.R
import com.zallerel.module_public.entity.TabLayoutEntity
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor

/**
 * 优惠券界面
 */
@Route(
    path = "/shopping/coupon",
    extras = 229
)
class CouponAct : BaseActivity() {

    /**
     * Pages in tab order: a list index must equal its tab index, because tabs and pager share one
     * position value.
     */
    private val pageList = mutableListOf<CouponFrag>()
    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * Only when fontScale differs from 1 does it reset the configuration to defaults, then restore
     * the device densityDpi so density survives the reset; for example, a fontScale of 1.3 becomes
     * 1.0.
     */
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val configuration: Configuration = resources.configuration
        if (configuration.fontScale != 1f) {
            configuration.setToDefaults()
            configuration.densityDpi = displayMetrics.densityDpi
            resources.updateConfiguration(configuration, displayMetrics)
        }
        return resources
    }
    private fun initTab(){

        val frag1 = CouponFrag.newInstance(0)
        val frag2 = CouponFrag.newInstance(1)
        val frag3 = CouponFrag.newInstance(2)

        // Tab order must match the order of frag1 to frag3 in pageList.
        val tab1 = TabLayoutEntity("待使用")
        val tab2 = TabLayoutEntity("已使用")
        val tab3 = TabLayoutEntity("已过期")


        findViewById<CommonTabLayout>(R.id.viewCommonTabLayout).setTabData(arrayListOf<CustomTabEntity>(tab1,tab2, tab3))


        pageList.add(frag1)
        pageList.add(frag2)
        pageList.add(frag3)


        findViewById<CommonTabLayout>(R.id.viewCommonTabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                findViewById<ViewPager>(R.id.viewPager).currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })



        // getCount and getItem read pageList directly, so pages are added to pageList before the
        // adapter is set.
        pagerAdapter = object :FragmentPagerAdapter(supportFragmentManager, -2){
            override fun getCount(): Int {
                return pageList.size
            }

            override fun getItem(position: Int): Fragment {
                return pageList[position]
            }
        }
        findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter

        // With only three pages, a limit of 3 keeps every page alive while swiping.
        findViewById<ViewPager>(R.id.viewPager).setOffscreenPageLimit(3)
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Sets the tab only when it differs, so no redundant update happens when a tab tap
                // caused the page change.
                if (findViewById<CommonTabLayout>(R.id.viewCommonTabLayout).currentTab != position){
                    findViewById<CommonTabLayout>(R.id.viewCommonTabLayout).currentTab = position
                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zallerel.hdf.shopping.R.layout.shopping_act_coupon)
        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        setStatusBarColor(this, findViewById<Toolbar>(R.id.toolbar))
        // initTab runs after setContentView because it looks views up by id.
        initTab()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseStatusBarColor(this)
    }
}
