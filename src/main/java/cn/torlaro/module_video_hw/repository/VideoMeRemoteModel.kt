/*
 * Runs the personal video-area requests for watch records, collected courses and the user's own
 * courses against the shared HttpClient.instance service. Each method wraps the service's stream
 * with schedulers. It then subscribes a VideoObserver built from the caller's callback and the
 * model's composite disposable, so results reach the caller only through MCallback. Nothing is
 * returned, and the class keeps no state of its own beyond what BaseModel holds.
 */
package cn.torlaro.module_video_hw.repository

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_arch.extend.schedulers
import cn.torlaro.module_video_hw.base.VideoObserver
import cn.torlaro.module_video_hw.entity.Course
import cn.torlaro.module_video_hw.entity.PlayRecordResult
import cn.torlaro.module_video_hw.entity.VideoCollectResult
import cn.torlaro.module_video_hw.net.HttpClient

class VideoMeRemoteModel : BaseModel(), VideoMeDataSource.Remote {
    override fun clearAllRecord(userId: Long, callback: MCallback<String>) {
        // Calling the service only creates the request stream, and network work starts at
        // subscribe.
        schedulers(HttpClient.instance.clearAllRecord(userId))
            .subscribe(VideoObserver(callback, getCompositeDisposable()))
    }

    override fun clearCollectList(userId: Long, callback: MCallback<String>) {
        schedulers(HttpClient.instance.clearCollectList(userId))
            .subscribe(VideoObserver(callback, getCompositeDisposable()))
    }

    override fun delRecordItem(ids: String, callback: MCallback<String>) {
        schedulers(HttpClient.instance.delRecordItem(ids))
            .subscribe(VideoObserver(callback, getCompositeDisposable()))
    }

    override fun deleteCollect(userId: Long, ids: String, callback: MCallback<String>) {
        schedulers(HttpClient.instance.deleteCollect(ids))
            .subscribe(VideoObserver(callback, getCompositeDisposable()))
    }

    override fun getCollectList(
        userId: Long,
        currentPage: Int,
        callback: MCallback<VideoCollectResult>
    ) {
        // currentPage is sent with userId so each call fetches a single page, and the caller keeps
        // track of which page comes next.
        schedulers(HttpClient.instance.getMyCollect(userId,currentPage))
            .subscribe(VideoObserver(callback,getCompositeDisposable()))
    }

    override fun getCourseList(userId: Long, callback: MCallback<List<Course>>) {
        schedulers(HttpClient.instance.getMeCourseList(userId))
            .subscribe(VideoObserver(callback,getCompositeDisposable()))
    }

    override fun getRecordList(
        userId: Long,
        currentPage: Int,
        callback: MCallback<PlayRecordResult>
    ) {
        // Paging works as in getCollectList, one page per call with the page number chosen by the
        // caller.
        schedulers(HttpClient.instance.getRecordList(userId,currentPage))
            .subscribe(VideoObserver(callback,getCompositeDisposable()))
    }


}
