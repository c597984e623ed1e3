package cn.torlaro.module_video_hw.entity

/**
 * 课程详情：课程、章节包（coursePackageList）、当前章节包的目录（courseKpoints）与默认播放的节 defaultKpointId；
 * isok 为已购买，isFav 为已收藏
 */
data class CourseInfo(
    val course: Course? = null,
    val coursePackageList: List<VideoSearch>? = null,
    val courseKpoints: List<VideoChapter>? = null,
    val defaultKpointId: Long = -1,
    val isok: Boolean = false,
    val isFav: Boolean = false
)
