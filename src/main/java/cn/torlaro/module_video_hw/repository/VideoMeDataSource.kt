/*
 * Declares the remote contract behind the personal screens: bought courses, paged play history and
 * paged collections, plus deleting and clearing them. All results arrive asynchronously through
 * MCallback.
 */
package cn.torlaro.module_video_hw.repository

import cn.torlaro.module_arch.architecture.data.BaseDataSource
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_video_hw.entity.Course
import cn.torlaro.module_video_hw.entity.PlayRecordResult
import cn.torlaro.module_video_hw.entity.VideoCollectResult

/**
 * 我的：已购课程、播放记录、收藏
 */
interface VideoMeDataSource {

    interface Remote : BaseDataSource {
        fun clearAllRecord(userId: Long, callback: MCallback<String>)

        fun clearCollectList(userId: Long, callback: MCallback<String>)

        /**
         * ids is a comma-separated list, as VideoNotesActivity joins its ticked record ids.
         */
        fun delRecordItem(ids: String, callback: MCallback<String>)

        fun deleteCollect(userId: Long, ids: String, callback: MCallback<String>)

        /**
         * currentPage is passed through to the paged request unchanged.
         */
        fun getCollectList(userId: Long, currentPage: Int, callback: MCallback<VideoCollectResult>)

        fun getCourseList(userId: Long, callback: MCallback<List<Course>>)

        fun getRecordList(userId: Long, currentPage: Int, callback: MCallback<PlayRecordResult>)
    }
}
