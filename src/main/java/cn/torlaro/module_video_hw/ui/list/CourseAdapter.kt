/*
 * Binds Course items into list rows and opens the detail screen through the router when a row is
 * tapped. The adapter starts empty, and the list fragment fills it.
 */
package cn.torlaro.module_video_hw.ui.list

import android.widget.ImageView
import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.module_video_hw.R
import cn.torlaro.module_video_hw.entity.Course
import cn.torlaro.module_video_hw.ui.home.video_list.StringToDouble
import cn.torlaro.module_video_hw.ui.home.video_list.setDefPrice
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 课程列表（精品、公开课、搜索）的一行；点击打开课程详情
 */
class CourseAdapter : BaseQuickAdapter<Course, BaseViewHolder>(R.layout.module_video_item_video_list, mutableListOf()) {

    init {
        // Only the id is sent, so the detail screen reads kpointId as -1 and reloads everything
        // else itself.
        setOnItemClickListener { adapter, _, position ->
            val course = adapter.getItem(position) as Course
            ARouter.getInstance().build("/video/detail").withLong("courseId", course.id).navigation()
        }
    }

    override fun convert(helper: BaseViewHolder, item: Course) {
        helper.getView<ImageView>(R.id.viewGoodsImage)
            .loadAsImg(item.logo1, R.drawable.image_placeholder_default, R.drawable.image_placeholder_default)
        // name takes priority, and title is used only when name is null.
        helper.setText(R.id.viewGoodsTitle, item.name ?: item.title)
        helper.setText(R.id.viewGoodsTeacher, item.teacherName)
        helper.setText(R.id.viewBuyCount, "${item.buyStuNumber}人学习")
        // Example: price "199" shows as ¥199.00, and a null price shows as ¥0.00.
        helper.setText(R.id.viewPrice, "¥${item.price.StringToDouble().setDefPrice()}")
    }
}
