/*
 * Binds two kinds of live-course cards into a RecyclerView, choosing the row layout by item type.
 * Items of type 2 are cast to LivingEntity and any other type to LiveHomeCourse. For each card,
 * convert fills the title, learner count, price, discount badge and a month-day time range. It
 * then attaches a new horizontal nested adapter listing the course's teachers. The two date
 * formatters are shared by every bind, and each teacher avatar is loaded through Glide, with
 * loadAsImg used if the Glide call throws.
 */
package com.zallerel.hdf.home.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.torlaro.common_imgload.extend.loadAsImg

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.HomeVideoTeacher
import com.zallerel.hdf.home.entity.LiveHomeCourse
import com.zallerel.hdf.home.entity.LivingEntity
import com.makeramen.roundedimageview.RoundedImageView

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Starts empty; rows come from data set later through the base adapter, and each item's itemType
 * must match the class it is cast to in convert.
 */
class HomeLiveAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf()) {

    /**
     * Parses the stored begin and end strings; a string not matching this pattern makes parse
     * throw ParseException and aborts the bind.
     */
    private val formatDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    /**
     * Output pattern keeps only month and day, so a course starting and ending on the same day
     * shows identical text on both sides of the dash.
     */
    private val formatDateTo = SimpleDateFormat("MM月dd日", Locale.CHINA)

    init {
        // Type 2 is the only type bound as LivingEntity; every other type, not just 1, goes to the
        // LiveHomeCourse branch.
        addItemType(2, R.layout.home_item_home_living_layout)
        addItemType(1, R.layout.home_item_home_live_layout)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val v = helper.itemView
        // An item whose itemType disagrees with its class fails the cast below with
        // ClassCastException.
        if (helper.itemViewType == 2) {
            val simpleLiveHomeCourse = item as LivingEntity
            v.findViewById<TextView>(R.id.viewTvLivingTitle).apply {
                text = simpleLiveHomeCourse.name
            }
//            直播人数
            v.findViewById<TextView>(R.id.viewTvLivingLearnNum).apply {
                text = "${simpleLiveHomeCourse.pageViewcount}人学习"
            }
///是否显示打折
            if (simpleLiveHomeCourse.sourceprice > simpleLiveHomeCourse.currentprice) {
                v.findViewById<TextView>(R.id.viewTvLivingDiscount).visibility = View.VISIBLE
            } else {
                v.findViewById<TextView>(R.id.viewTvLivingDiscount).visibility = View.GONE
            }
//                特点
            v.findViewById<TextView>(R.id.viewTvLivingCharacteristic).apply {
                // A null characteristic falls back to the title.
                text = simpleLiveHomeCourse.characteristic ?: simpleLiveHomeCourse.title
            }
//                        价格
            v.findViewById<TextView>(R.id.viewTvLivingPrice).apply {
                // Any value above zero gets the currency prefix, for example 49 becomes the
                // prefixed 49; zero or a negative value shows the fixed free label.
                text = if (simpleLiveHomeCourse.currentprice > 0) "￥${simpleLiveHomeCourse.currentprice}" else "免费"
            }
//                        直播时间
            if (!simpleLiveHomeCourse.liveBeginTime.isNullOrEmpty() && !simpleLiveHomeCourse.liveEndTime.isNullOrEmpty()) {
                //                    开始
                val startTime = formatDate.parse(simpleLiveHomeCourse.liveBeginTime)
//                    结束
                val endTime = formatDate.parse(simpleLiveHomeCourse.liveEndTime)
                // Formatting happens only after both strings passed the non-empty check, so parse
                // never receives null here.
                val start = formatDateTo.format(startTime)
                val end = formatDateTo.format(endTime)
                v.findViewById<TextView>(R.id.viewTvLivingTimeRange).text = "$start-$end"
            }
///                        老师列表
            var data = simpleLiveHomeCourse.teacherList ?: listOf()
            // Caps the nested list at three teachers: five teachers become the first three, and
            // subList is a view backed by the original list.
            if (data.size > 3) {
                data = data.subList(0, 3)
            }

            // A new layout manager and adapter are created on every bind, so the nested list
            // always reflects the current item.
            v.findViewById<RecyclerView>(R.id.viewLivingListTeacher).apply {
                layoutManager =
                    LinearLayoutManager(
                        v.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                adapter =
                    object : BaseQuickAdapter<HomeVideoTeacher, BaseViewHolder>(
                        R.layout.home_item_teacher,
                        data
                    ) {
                        // Binds one teacher row: name text plus avatar image.
                        override fun convert(helperT: BaseViewHolder, itemT: HomeVideoTeacher) {
                            helperT.itemView.apply {
                                findViewById<TextView>(R.id.viewTvTeacherName).apply {
                                    text = itemT.name
                                }
                                try {
                                    // The avatar URL is a fixed host prefix plus picPath, with a
                                    // null picPath leaving only the prefix; loading and failed
                                    // requests both show the same placeholder drawable.
                                    Glide
                                        .with(helperT.itemView)
                                        .asBitmap()
                                        .apply(
                                            RequestOptions()
                                                .placeholder(R.drawable.banner_placeholder_image)
                                                .error(R.drawable.banner_placeholder_image)
                                        )
                                        .load("https://static.media-host.example" + (itemT.picPath ?: ""))
                                        .into(helperT.itemView.findViewById<RoundedImageView>(R.id.viewImgTeacherAvatar))
                                } catch (e: Exception) {
                                    // Reached only when building or starting the Glide request
                                    // throws; a request that fails later shows the error drawable
                                    // instead of coming here.
                                    helperT.itemView.findViewById<RoundedImageView>(R.id.viewImgTeacherAvatar).loadAsImg("https://static.media-host.example" + (itemT.picPath ?: ""))

                                }
                            }
                        }
                    }
            }
        } else {
            // Every non-2 item lands here, so it must be a LiveHomeCourse.
            val simpleLiveHomeCourse = item as LiveHomeCourse
///是否显示打折
            if (simpleLiveHomeCourse.sourceprice > simpleLiveHomeCourse.currentPrice) {
                v.findViewById<TextView>(R.id.viewTvDiscount).visibility = View.VISIBLE
            } else {
                v.findViewById<TextView>(R.id.viewTvDiscount).visibility = View.GONE
            }
//                        价格
            v.findViewById<TextView>(R.id.viewTvLivePrice).apply {
                // Same rule as the type 2 branch: a positive price gets the prefix and anything
                // else shows the free label.
                text = if (simpleLiveHomeCourse.currentPrice > 0) "￥${simpleLiveHomeCourse.currentPrice}" else "免费"
            }
//                标题与特点
            v.findViewById<TextView>(R.id.viewTvLiveTitle).apply {
                text = simpleLiveHomeCourse.courseName
            }
            v.findViewById<TextView>(R.id.viewTvLiveCharacteristic).apply {
                // A null characteristic repeats the course name, so the title and characteristic
                // lines then show the same text.
                text = simpleLiveHomeCourse.characteristic ?: simpleLiveHomeCourse.courseName
            }
//            直播人数
            v.findViewById<TextView>(R.id.viewTvLiveLearnNum).apply {
                text = "${simpleLiveHomeCourse.pageViewcount}人学习"
            }
//                        直播时间
            if (!simpleLiveHomeCourse.liveBeginTime.isNullOrEmpty() && !simpleLiveHomeCourse.liveEndTime.isNullOrEmpty()) {
                //                    开始
                val startTime = formatDate.parse(simpleLiveHomeCourse.liveBeginTime)
//                    结束
                val endTime = formatDate.parse(simpleLiveHomeCourse.liveEndTime)
                // Same month-day reduction as the type 2 branch, run only when both times are
                // present.
                val start = formatDateTo.format(startTime)
                val end = formatDateTo.format(endTime)
                v.findViewById<TextView>(R.id.viewTvLiveTimeRange).text = "$start-$end"
            }
///                        老师列表
            v.findViewById<RecyclerView>(R.id.viewLiveListTeacher).apply {
                layoutManager =
                    LinearLayoutManager(
                        v.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                // Unlike the type 2 branch, the teacher list here is passed whole with no
                // three-item cap; a null list becomes empty.
                adapter =
                    object : BaseQuickAdapter<HomeVideoTeacher, BaseViewHolder>(
                        R.layout.home_item_teacher,
                        simpleLiveHomeCourse.teacherList ?: listOf()
                    ) {
                        // Same row binding as the type 2 nested adapter: teacher name, then
                        // avatar.
                        override fun convert(helperT: BaseViewHolder, itemT: HomeVideoTeacher) {
                            helperT.itemView.apply {
                                findViewById<TextView>(R.id.viewTvTeacherName).apply {
                                    text = itemT.name
                                }

                                // Identical Glide request to the type 2 branch, with the same URL
                                // building and placeholder behaviour.
                                try {
                                    Glide
                                        .with(helperT.itemView)
                                        .asBitmap()
                                        .apply(
                                            RequestOptions()
                                                .placeholder(R.drawable.banner_placeholder_image)
                                                .error(R.drawable.banner_placeholder_image)
                                        )
                                        .load("https://static.media-host.example" + (itemT.picPath ?: ""))
                                        .into(helperT.itemView.findViewById<RoundedImageView>(R.id.viewImgTeacherAvatar))
                                } catch (e: Exception) {
                                    // Fallback loader, used only if the Glide call above throws.
                                    helperT.itemView.findViewById<RoundedImageView>(R.id.viewImgTeacherAvatar).loadAsImg("https://static.media-host.example" + (itemT.picPath ?: ""))

                                }
                            }
                        }
                    }
            }
        }
    }
}
