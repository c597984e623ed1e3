package cn.torlaro.module_video_hw.ui.boutique_list

import cn.torlaro.module_video_hw.ui.list.CourseListFragment
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 精品课程（付费）
 */
@Route(path = "/video/boutique/index")
class BoutiqueVideosFragment : CourseListFragment(false)
