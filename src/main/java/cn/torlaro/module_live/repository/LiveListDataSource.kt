/*
 * Callback contract for the live-course repository: each method starts one request and reports
 * through its MCallback, whose onSuccess takes a nullable value. getLiveList is overloaded, and
 * the two-argument form takes a page without status or subject.
 */
package cn.torlaro.module_live.repository

import cn.torlaro.module_arch.architecture.data.BaseDataSource
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_live.entity.CourseLiveDetail
import cn.torlaro.module_live.entity.CourseLiveDirectory
import cn.torlaro.module_live.entity.LiveListResult

interface LiveListDataSource {

    interface RemoteVideoListDataSource : BaseDataSource {

        fun getLiveDetail(userId: Long, courseId: Long, callback: MCallback<CourseLiveDetail>)

        fun getLiveList(status: Int, currentPage: Int, subjectId: Long, callback: MCallback<LiveListResult>)

        fun sign(courseId: Long, userId: Long, liveId: Int, liveCourseState: Int, callback: MCallback<CourseLiveDirectory>)

        fun getLiveList(currentPage: Int, callback: MCallback<LiveListResult>)
    }
}
