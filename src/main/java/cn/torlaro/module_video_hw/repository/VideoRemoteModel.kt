/*
 * Issues video requests through the shared HttpClient instance. Each method builds one request,
 * applies the schedulers extension and subscribes a VideoObserver. That observer carries the
 * caller's MCallback and the container from getCompositeDisposable. Nothing is returned, so
 * outcomes reach the caller only through the callback. Two methods pick between two endpoints
 * based on an argument.
 */
package cn.torlaro.module_video_hw.repository

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_arch.extend.schedulers
import cn.torlaro.module_video_hw.base.VideoObserver
import cn.torlaro.module_video_hw.entity.CourseInfo
import cn.torlaro.module_video_hw.entity.CourseListResult
import cn.torlaro.module_video_hw.entity.SearchResult
import cn.torlaro.module_video_hw.entity.VideoTag
import cn.torlaro.module_video_hw.entity.VideoVerifyResult
import cn.torlaro.module_video_hw.net.HttpClient

class VideoRemoteModel : BaseModel(), VideoListDataSource.RemoteVideoListDataSource {

    override fun commitPlayTime(
        userId: Long,
        courseId: Long,
        kpointId: Long,
        watchTime: String,
        lastWatchTime: String,
        callback: MCallback<String>
    ) {
        // watchTime and lastWatchTime are sent as strings exactly as given, with no parsing or
        // checks here.
        HttpClient.instance.commitPlayTime(userId, courseId, kpointId, watchTime, lastWatchTime)
            .schedulers().subscribe(
                VideoObserver(callback, getCompositeDisposable())
            )
    }

    override fun courseCollect(
        userId: Long,
        courseId: Long,
        isCancelAction: Boolean,
        callback: MCallback<String>
    ) {
        // false sends a collect request and true calls the cancel endpoint. Both report a String
        // through the same callback, so the caller must track which action it asked for.
        when (isCancelAction) {
            false ->
                HttpClient.instance.courseCollect(userId, courseId)
                    .schedulers().subscribe(
                        VideoObserver(callback, getCompositeDisposable())
                    )
            true ->
                HttpClient.instance.courseCollectCancel(userId, courseId)
                    .schedulers().subscribe(
                        VideoObserver(callback, getCompositeDisposable())
                    )
        }
    }

    override fun getCourseDetail(
        userId: Long,
        courseId: Long,
        currentCourseId: Long,
        callback: MCallback<CourseInfo>
    ) {
        // courseId and currentCourseId are passed to getVideoDetail in this order, and the
        // response is delivered as CourseInfo.
        HttpClient.instance.getVideoDetail(userId, courseId, currentCourseId)
            .schedulers().subscribe(
                VideoObserver(callback, getCompositeDisposable())
            )
    }

    override fun getCourseList(
        currentPage: Int,
        isPay: Int,
        subjectId: Long,
        callback: MCallback<CourseListResult>
    ) {
        // Zeros fill the second and fourth arguments, the places where getCourseListAll puts
        // sortId and teacherId, and isPay goes fifth. For example, page 2, isPay 1 and subject 7
        // send (2, 0, 7, 0, 1).
        HttpClient.instance.getCourseList(currentPage, 0, subjectId, 0, isPay)
            .schedulers().subscribe(
                VideoObserver(callback, getCompositeDisposable())
            )
    }

    /**
     * teacherId is the last parameter here but is passed fourth, after subjectId, through the
     * four-argument getCourseList form with no isPay value.
     */
    override fun getCourseListAll(
        currentPage: Int,
        sortId: Int,
        subjectId: Long,
        callback: MCallback<CourseListResult>,
        teacherId: Int
    ) {
        HttpClient.instance.getCourseList(currentPage, sortId, subjectId, teacherId)
            .schedulers().subscribe(
                VideoObserver(callback, getCompositeDisposable())
            )
    }

    override fun getTagList(parentId: Int, callback: MCallback<List<VideoTag>>) {
        HttpClient.instance.getTagList(parentId)
            .schedulers().subscribe(VideoObserver(callback, getCompositeDisposable()))
    }

    override fun search(keyword: String, callback: MCallback<SearchResult>) {
        // The keyword is forwarded as is, and an empty string is not filtered out here.
        HttpClient.instance.search(keyword)
            .schedulers().subscribe(VideoObserver(callback, getCompositeDisposable()))
    }

    override fun searchCourseList(
        currentPage: Int,
        courseName: String,
        callback: MCallback<CourseListResult>
    ) {
        HttpClient.instance.searchCourseList(currentPage, courseName)
            .schedulers().subscribe(VideoObserver(callback, getCompositeDisposable()))
    }

    override fun verifyVideo(
        userId: Long,
        kpointId: Long,
        callback: MCallback<VideoVerifyResult>
    ) {
        // A known user goes through the validating endpoint
        when {
            // Any positive userId takes this branch. Zero or negative ids, such as -1, fall to
            // verifyVideo, which still receives that userId.
            userId > 0 ->
                HttpClient.instance.verifyVideoValidate(userId, kpointId)
                    .schedulers().subscribe(VideoObserver(callback, getCompositeDisposable()))
            else ->
                HttpClient.instance.verifyVideo(userId, kpointId)
                    .schedulers().subscribe(VideoObserver(callback, getCompositeDisposable()))
        }
    }

}
