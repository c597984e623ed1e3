/*
 * Hosts three course tabs in a ViewPager tied to a TabLayout: the paid and free lists, both built
 * on CourseListFragment, and the full list with categories and search. The tab titles and the page
 * count come from the same list, so they stay in step.
 */
package cn.torlaro.module_video_hw.ui.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cn.torlaro.module_arch.ui.BaseActivity
import cn.torlaro.module_video_hw.R
import cn.torlaro.module_video_hw.ui.boutique_list.BoutiqueVideosFragment
import cn.torlaro.module_video_hw.ui.free_list.FreeVideosFragment
import cn.torlaro.module_video_hw.ui.home.video_list.VideoListFragment
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.android.synthetic.main.module_video_activity_video_list.*

/**
 * 视频课程：精品课程、公开课，和可按分类排序、搜索的全部课程
 */
@Route(path = "/video/index")
class VideoListAct : BaseActivity() {

    private val titles = listOf("精品课程", "公开课", "全部课程")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_video_activity_video_list)
        setToolbar(toolBar)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, off-screen pages stay at STARTED and only
        // the visible tab is resumed.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            // Called only when the pager has no fragment yet for that position; after that, the
            // one kept by the FragmentManager is reused.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> BoutiqueVideosFragment()
                1 -> FreeVideosFragment()
                else -> VideoListFragment()
            }

            override fun getPageTitle(position: Int) = titles[position]
        }
        // Tab labels are read from getPageTitle.
        viewTabLayout.setupWithViewPager(viewPager)
    }
}
