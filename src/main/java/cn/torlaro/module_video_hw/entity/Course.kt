package cn.torlaro.module_video_hw.entity

/**
 * 视频课程：列表（VideoListFragment、精品/公开课、搜索）与"我的课程"共用；
 * authTime 为到期时间（yyyy-MM-dd HH:mm:ss），isavaliable 为 0 时课程可用
 */
data class Course(
    val id: Long = 0,
    val courseId: Long = 0,
    val name: String? = null,
    val title: String? = null,
    val logo1: String? = null,
    val bigCoverImage: String? = null,
    val teacherName: String? = null,
    val buyStuNumber: Int = 0,
    val price: String? = null,
    val isPressSet: String? = null,
    val subOrderCardType: Int? = null,
    val allCourseKpointSize: Int = 0,
    val courseStySize: Int = 0,
    val authTime: String? = null,
    val isavaliable: Int = 0
)
