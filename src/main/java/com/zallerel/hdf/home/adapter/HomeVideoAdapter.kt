/*
 * Binds each video course card in a home list with title, lesson count, learner count, a price or
 * free label, and a nested horizontal list of teacher names and avatars. Each call to convert
 * builds a new layout manager and inner adapter, so the teacher row is rebuilt whenever a card is
 * bound or recycled. Avatars load through Glide from a fixed static host plus the teacher's
 * picPath, and the code falls back to loadAsImg only if the Glide call throws.
 */
package com.zallerel.hdf.home.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torlaro.common_imgload.extend.loadAsImg
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.HomeVideoTeacher
import com.zallerel.hdf.home.entity.VideoHomeCourse
import com.makeramen.roundedimageview.RoundedImageView

class HomeVideoAdapter : BaseQuickAdapter<VideoHomeCourse, BaseViewHolder>(
    R.layout.home_item_home_video_layout_new,
    ArrayList<VideoHomeCourse>()
) {
    override fun convert(helper: BaseViewHolder, item: VideoHomeCourse) {
        with(helper.itemView) {
            findViewById<TextView>(R.id.viewTvCourseTitle).text = item.courseName
            findViewById<TextView>(R.id.viewTvCourseNum).text = "${item.lessionnum.toString()}课时"
            findViewById<TextView>(R.id.viewTvLearnNum).text = "${item.pageViewcount.toString()}人学习"
            // Any price of zero or below shows the free label; for example, 0 gives "免费" and 99
            // gives "￥99".
            findViewById<TextView>(R.id.viewTvCoursePrice).text = if (item.currentPrice > 0) "￥${item.currentPrice}" else "免费"

            findViewById<RecyclerView>(R.id.viewListTeacher).removeAllViews()
            // A null teacher list becomes empty, so the inner list shows no rows; with five
            // teachers, the next line keeps only the first three.
            val teachers = item.teacherList ?: listOf()
            // show at most three teachers
            val actualTeacherArr = if (teachers.size > 3) teachers.subList(0, 3) else teachers
            findViewById<RecyclerView>(R.id.viewListTeacher).apply {
                // A fresh layout manager and adapter replace the previous card's ones on every
                // bind.
                layoutManager = LinearLayoutManager(this@with.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = object : BaseQuickAdapter<HomeVideoTeacher, BaseViewHolder>(R.layout.home_item_teacher, actualTeacherArr) {
                    override fun convert(helperT: BaseViewHolder, itemT: HomeVideoTeacher) {
                        helperT.itemView.apply {
                            findViewById<TextView>(R.id.viewTvTeacherName).text = itemT.name
                            try {
                                // A null picPath leaves only the host prefix; the placeholder
                                // shows while loading and also on load error.
                                Glide.with(this).asBitmap().apply(RequestOptions().placeholder(R.drawable.banner_placeholder_image).error(R.drawable.banner_placeholder_image))
                                    .load("https://static.courses.example" + (itemT.picPath ?: "")).into(findViewById<RoundedImageView>(R.id.viewImgTeacherAvatar))
                            } catch (e: Exception) {
                                findViewById<RoundedImageView>(R.id.viewImgTeacherAvatar).loadAsImg(
                                    "https://static.courses.example" + (itemT.picPath
                                        ?: "")
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
