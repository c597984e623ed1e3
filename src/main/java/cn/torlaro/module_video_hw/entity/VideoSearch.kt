package cn.torlaro.module_video_hw.entity

/**
 * 章节包（课程下的一个子课程）
 */
data class VideoSearch(val id: Long = 0, val name: String? = null)
