/*
 * Gives callers the live list, live detail and sign operations by forwarding each call unchanged
 * to a lazily created LiveRemoteModel. That model sends the network request and reports the
 * outcome through the MCallback it is handed, so this class holds no state beyond that model.
 */
package cn.torlaro.module_live.repository

import cn.torlaro.module_arch.architecture.data.BaseRepository
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_live.entity.CourseLiveDetail
import cn.torlaro.module_live.entity.CourseLiveDirectory
import cn.torlaro.module_live.entity.LiveListResult

class LiveListRepository : BaseRepository(),LiveListDataSource.RemoteVideoListDataSource
    {
    // Created on first use and registered through setRepository; the cast to LiveRemoteModel
    // throws if setRepository returns anything else.
    private val remoteModel by lazy { setRepository(LiveRemoteModel()) as LiveRemoteModel }

        override fun getLiveDetail (userId: Long, courseId: Long, callback: MCallback<CourseLiveDetail>) {
            remoteModel.getLiveDetail(userId, courseId, callback)
        }

        override fun getLiveList(
            status: Int,
            currentPage: Int,
            subjectId: Long,
            callback: MCallback<LiveListResult>
        ) {
            remoteModel.getLiveList(status, currentPage, subjectId, callback)
        }

      override fun sign(
            courseId: Long,
            userId: Long,
            liveId: Int,
            liveCourseState: Int,
            callback: MCallback<CourseLiveDirectory>
        ) {
            remoteModel.sign(courseId, userId, liveId, liveCourseState, callback)
        }

        // Overload without status or subject; the remote model supplies fixed values for both.
        override fun getLiveList(currentPage: Int, callback: MCallback<LiveListResult>) {
            remoteModel.getLiveList(currentPage, callback)
        }

    }
