package cn.torlaro.module_video_hw.ui.free_list

import cn.torlaro.module_video_hw.ui.list.CourseListFragment
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 公开课（免费）
 */
@Route(path = "/video/free/index")
class FreeVideosFragment : CourseListFragment(true)
