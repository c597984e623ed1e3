/*
 * Holds the play-history models: one record per watched course section, and one page of such
 * records with its paging data.
 */
package cn.torlaro.module_video_hw.entity

import com.zallerel.module_public.entity.ResultListPage

/**
 * 播放记录；liveRecord 为 "LIVE" 时是直播的记录
 */
data class PlayRecordInfo(
    val id: Long = 0,
    val courseId: Long = 0,
    val kpointId: Long = 0,
    val courseName: String? = null,
    val kpointName: String? = null,
    val logo1: String? = null,
    val liveRecord: String? = null
)

/**
 * One page of records; page carries currentPage and totalPageSize, which VideoNotesActivity
 * compares to decide when loading more stops.
 */
data class PlayRecordResult(val studyList: List<PlayRecordInfo> = emptyList(), val page: ResultListPage? = null)
