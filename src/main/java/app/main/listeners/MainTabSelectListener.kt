/*
 * Routes MainFrag's tab taps. Tabs 0 and 1 switch ViewPager pages. Tabs 2 and 3 open other screens
 * through ARouter and then restore the highlighted tab. Tab 4 shows the pager's last page.
 */
package app.main.listeners

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.main.MainFrag
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 主界面 tab 监听器实现
 */
class MainTabSelectListener(
    private val fragment: MainFrag
) : OnTabSelectListener{
    override fun onTabSelect(position: Int) {
        // Tabs 0 and 1 map one to one onto pager pages.
        if (position in 0..1) {
            fragment.view!!.findViewById<ViewPager>(R.id.viewPager).currentItem = position
        }else{
            when(position){
                2->{
                    // Opens the mock exam screen with examType 1 and leaves the pager as it is.
                    ARouter.getInstance()
                            .build("/exam/mock")
                            .withInt("examType", 1)
                            .navigation()

                    // 跳转后恢复为当前页面对应的 tab
                    fragment.view!!.findViewById<CommonTabLayout>(R.id.viewCommonTab).run {
                        // The tab bar has already moved to the tapped tab, so it is set back to
                        // the current page's tab: pager page 2 shows as tab 4, and page 1 shows as
                        // tab 1.
                        currentTab = if (fragment.view!!.findViewById<ViewPager>(R.id.viewPager).currentItem == 2) 4
                        else fragment.view!!.findViewById<ViewPager>(R.id.viewPager).currentItem
                    }
                }
                3->{
                    // Opens the answer screen in redo mode with examType 1, then restores the
                    // highlighted tab the same way.
                    ARouter.getInstance()
                            .build("/exam/answer")
                            .withInt("examType", 1)
                            .withString("examTypeLocal", "redo")
                            .navigation()
                    fragment.view!!.findViewById<CommonTabLayout>(R.id.viewCommonTab).run {
                        currentTab = if (fragment.view!!.findViewById<ViewPager>(R.id.viewPager).currentItem == 2) 4
                        else fragment.view!!.findViewById<ViewPager>(R.id.viewPager).currentItem
                    }
                }
                4->{
                    // Tab 4 shows the last page; with three pages that is page 2, which is why
                    // page 2 maps back to tab 4.
                    fragment.view!!.findViewById<ViewPager>(R.id.viewPager).currentItem = fragment.view!!.findViewById<ViewPager>(R.id.viewPager).adapter!!.count - 1
                }
            }
        }
    }

    override fun onTabReselect(position: Int) {
        // Reselecting sets the pager straight to the tab index, without the routing done on
        // select.
        fragment.view!!.findViewById<ViewPager>(R.id.viewPager).currentItem = position
    }

}
