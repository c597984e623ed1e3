package cn.torlaro.module_video_hw.entity

import com.zallerel.module_public.entity.ResultListPage

/** 关键字搜索的结果 */
data class SearchResult(val courseList: List<Course> = emptyList())

/** 可否播放的校验结果：可播放时给出视频地址 */
data class VideoVerifyResult(val videoUrl: String? = null)

/** 我的收藏 */
data class VideoCollectResult(val favouriteList: List<Course> = emptyList(), val page: ResultListPage? = null)
