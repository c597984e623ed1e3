/*
 * Serves the remote video-list operations, including course lists, course detail, tags, search,
 * collecting, play-time reporting and video verification. It forwards every call unchanged to one
 * lazily created remote model. Results arrive asynchronously through the MCallback each caller
 * passes, and each override returns Unit. The repository adds no caching or transformation, so
 * argument order and meaning follow VideoListDataSource.RemoteVideoListDataSource and
 * VideoRemoteModel.
 */
package cn.torlaro.module_video_hw.repository

import cn.torlaro.module_arch.architecture.data.BaseRepository
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_video_hw.entity.CourseInfo
import cn.torlaro.module_video_hw.entity.CourseListResult
import cn.torlaro.module_video_hw.entity.SearchResult
import cn.torlaro.module_video_hw.entity.VideoTag
import cn.torlaro.module_video_hw.entity.VideoVerifyResult

class VideoListRepository : BaseRepository(),VideoListDataSource.RemoteVideoListDataSource{

    /**
     * Built on first use from a new VideoRemoteModel passed through setRepository, and every
     * override below goes through this one instance.
     */
    private val remoteModel by lazy { setRepository(VideoRemoteModel()) }

    override fun commitPlayTime(userId: Long, courseId: Long, kpointId: Long, watchTime: String, lastWatchTime: String, callback: MCallback<String>) {
        return remoteModel.commitPlayTime(userId, courseId, kpointId, watchTime, lastWatchTime, callback)
    }

    /**
     * isCancelAction is forwarded as given, so this one entry point carries both adding and
     * cancelling a collected course.
     */
    override fun courseCollect(userId: Long, courseId: Long, isCancelAction: Boolean, callback: MCallback<String>) {
        return remoteModel.courseCollect(userId, courseId, isCancelAction, callback)
    }

    override fun getCourseDetail(userId: Long, courseId: Long, currentCourseId: Long, callback: MCallback<CourseInfo>) {
        return remoteModel.getCourseDetail(userId, courseId, currentCourseId, callback)
    }

    override fun getCourseList(currentPage: Int, isPay: Int, subjectId: Long, callback: MCallback<CourseListResult>) {
        return remoteModel.getCourseList(currentPage, isPay, subjectId, callback)
    }

    /**
     * In this signature teacherId comes after callback, and it is passed on in that same position.
     */
    override fun getCourseListAll(currentPage: Int, sortId: Int, subjectId: Long, callback: MCallback<CourseListResult>, teacherId: Int) {
        return remoteModel.getCourseListAll(currentPage, sortId, subjectId, callback, teacherId)
    }

    override fun getTagList(parentId: Int, callback: MCallback<List<VideoTag>>) {
        return remoteModel.getTagList(parentId, callback)
    }

    override fun search(keyword: String, callback: MCallback<SearchResult>) {
        return remoteModel.search(keyword,callback)
    }

    override fun searchCourseList(currentPage: Int, courseName: String, callback: MCallback<CourseListResult>) {
        return remoteModel.searchCourseList(currentPage, courseName, callback)
    }

    override fun verifyVideo(userId: Long, kpointId: Long, callback: MCallback<VideoVerifyResult>) {
        return remoteModel.verifyVideo(userId, kpointId, callback)
    }


}
