/*
 * Turns the live data-source calls into network requests. Each method asks HttpService for a
 * client, wraps the returned Observable with schedulers and subscribes a LiveObserver that reports
 * to the MCallback and is tied to the model's compositeDisposable.
 */
package cn.torlaro.module_live.repository

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_arch.extend.schedulers
import cn.torlaro.module_live.base.LiveObserver
import cn.torlaro.module_live.entity.CourseLiveDetail
import cn.torlaro.module_live.entity.CourseLiveDirectory
import cn.torlaro.module_live.entity.LiveListResult
import cn.torlaro.module_live.net.HttpService

class LiveRemoteModel:BaseModel(),LiveListDataSource.RemoteVideoListDataSource {

    /**
     * For example, userId 0 or -1 takes the first branch, while userId 42 takes the validated
     * request.
     */
    override fun getLiveDetail(userId: Long, courseId: Long, callback: MCallback<CourseLiveDetail>) {
        // users without a valid id use the public endpoint, others the validated one
        if (userId<=0)
            schedulers(HttpService.client().getLiveDetail(userId,courseId))
                .subscribe(LiveObserver(callback, compositeDisposable))
                else
            schedulers(HttpService.client().getLiveDetailValidate(userId,courseId))
                .subscribe(LiveObserver(callback, compositeDisposable))
    }

    override fun getLiveList(
        status: Int,
        currentPage: Int,
        subjectId: Long,
        callback: MCallback<LiveListResult>
    ) {
        // Status, page and subject are sent exactly as given; nothing here checks their ranges.
        schedulers(HttpService.client().getLiveList(status,currentPage,subjectId))
            .subscribe(LiveObserver(callback, compositeDisposable))
    }

    override fun sign(
        courseId: Long,
        userId: Long,
        liveId: Int,
        liveCourseState: Int,
        callback: MCallback<CourseLiveDirectory>
    ) {
        schedulers(HttpService.client().sign(courseId,userId,liveId,liveCourseState))
            .subscribe(LiveObserver(callback, compositeDisposable))
    }

    override fun getLiveList(currentPage: Int, callback: MCallback<LiveListResult>) {
        // Passing status 5 and subjectId 0L makes this the same request as getLiveList(5,
        // currentPage, 0L, callback).
        schedulers(HttpService.client().getLiveList(5,currentPage,0L))
            .subscribe(LiveObserver(callback, compositeDisposable))
    }

}
