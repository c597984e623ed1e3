package cn.torlaro.module_video_hw.entity

/**
 * 分类或排序标签；index 为显示顺序
 */
data class VideoTag(
    val id: Int,
    val subjectId: Long,
    val subjectName: String,
    val parentId: Int,
    val level: Int,
    val status: Int,
    val index: Int,
    val children: List<VideoTag>?
)
