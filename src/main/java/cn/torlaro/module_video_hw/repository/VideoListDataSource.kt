/*
 * Declares the remote data contract for course lists, course detail, playability checks,
 * watch-time reporting and collecting. Every method is asynchronous and reports through an
 * MCallback instead of returning a value, and implementations also fulfil BaseDataSource.
 */
package cn.torlaro.module_video_hw.repository

import cn.torlaro.module_arch.architecture.data.BaseDataSource
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_video_hw.entity.CourseInfo
import cn.torlaro.module_video_hw.entity.CourseListResult
import cn.torlaro.module_video_hw.entity.SearchResult
import cn.torlaro.module_video_hw.entity.VideoTag
import cn.torlaro.module_video_hw.entity.VideoVerifyResult

/**
 * 视频课程的数据：列表、详情、校验、观看时长、收藏
 */
interface VideoListDataSource {

    interface RemoteVideoListDataSource : BaseDataSource {
        fun commitPlayTime(userId: Long, courseId: Long, kpointId: Long, watchTime: String, lastWatchTime: String, callback: MCallback<String>)

        /**
         * isCancelAction chooses between collecting and cancelling. The detail screen passes its
         * current collected state, so true cancels.
         */
        fun courseCollect(userId: Long, courseId: Long, isCancelAction: Boolean, callback: MCallback<String>)

        fun getCourseDetail(userId: Long, courseId: Long, currentCourseId: Long, callback: MCallback<CourseInfo>)

        fun getCourseList(currentPage: Int, isPay: Int, subjectId: Long, callback: MCallback<CourseListResult>)

        /**
         * teacherId comes after the callback here, unlike the other methods, so positional calls
         * must keep that order.
         */
        fun getCourseListAll(currentPage: Int, sortId: Int, subjectId: Long, callback: MCallback<CourseListResult>, teacherId: Int)

        fun getTagList(parentId: Int, callback: MCallback<List<VideoTag>>)

        fun search(keyword: String, callback: MCallback<SearchResult>)

        fun searchCourseList(currentPage: Int, courseName: String, callback: MCallback<CourseListResult>)

        /**
         * The detail screen treats a reply without a videoUrl as an error, even when the call
         * succeeds.
         */
        fun verifyVideo(userId: Long, kpointId: Long, callback: MCallback<VideoVerifyResult>)
    }
}
