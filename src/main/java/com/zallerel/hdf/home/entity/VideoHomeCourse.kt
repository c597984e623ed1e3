package com.zallerel.hdf.home.entity

/**
 * 首页视频课程：lessionnum 课时数
 */
class VideoHomeCourse(
    val courseId: Long = 0,
    val courseName: String? = null,
    val lessionnum: Int = 0,
    val pageViewcount: Int = 0,
    val currentPrice: Double = 0.0,
    val teacherList: List<HomeVideoTeacher>? = null
)
