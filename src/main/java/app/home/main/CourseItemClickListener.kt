/*
 * Opens the video detail route with the course id of a tapped row in the home course list.
 */
package app.home.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.home.entity.VideoHomeCourse
import com.zallerel.hdf.home.ui.main.MainFrag

/**
 * 首页所有课程列表 点击监听
 */
class CourseItemClickListener(val fragment: MainFrag) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        (fragment.courseAdapter?.getItem(position) as? VideoHomeCourse)?.run {
            ARouter.getInstance().build("/video/detail")
                .withLong("courseId", courseId)
                .navigation()
        }
    }
}
