/*
 * Course currently on air, from the living-list response, sharing one multi-type list with
 * LiveHomeCourse rows.
 */
package com.zallerel.hdf.home.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 正在直播的课程（列表类型 2）：时间格式为 yyyy-MM-dd HH:mm:ss
 */
class LivingEntity(
    val courseId: Long = 0,
    val name: String? = null,
    val title: String? = null,
    val currentprice: Double = 0.0,
    val sourceprice: Double = 0.0,
    val characteristic: String? = null,
    val liveBeginTime: String? = null,
    val liveEndTime: String? = null,
    val pageViewcount: Int = 0,
    val teacherList: List<HomeVideoTeacher>? = null
) : MultiItemEntity {
    /**
     * Fixed type 2; MainFragNew.refreshCourseList puts these rows ahead of every type-1 live
     * course.
     */
    override fun getItemType() = 2
}
