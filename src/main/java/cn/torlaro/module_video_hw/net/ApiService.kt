/*
 * Declares the Retrofit endpoints of the video module. Every call is a POST whose arguments travel
 * as URL query parameters, not in a body. Each call returns a cold Observable of the server's
 * ResultDataBase envelope, which VideoObserver unpacks. Nothing is sent until that Observable is
 * subscribed. User-scoped calls take a userId, and paged calls take a currentPage.
 */
package cn.torlaro.module_video_hw.net

import cn.torlaro.module_video_hw.config.VideoUrlConstants
import cn.torlaro.module_video_hw.entity.Course
import cn.torlaro.module_video_hw.entity.CourseInfo
import cn.torlaro.module_video_hw.entity.CourseListResult
import cn.torlaro.module_video_hw.entity.PlayRecordResult
import cn.torlaro.module_video_hw.entity.SearchResult
import cn.torlaro.module_video_hw.entity.VideoCollectResult
import cn.torlaro.module_video_hw.entity.VideoTag
import cn.torlaro.module_video_hw.entity.VideoVerifyResult
import com.zallerel.module_public.entity.ResultDataBase
import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 视频课程接口；路径见 VideoUrlConstants
 */
interface ApiService {

    /**
     * Clears the whole play history of the user in one request, with no ids.
     */
    @POST(VideoUrlConstants.PLAYHISTORY_CLEAN)
    fun clearAllRecord(@Query("userId") userId: Long): Observable<ResultDataBase<String>>

    @POST(VideoUrlConstants.COLLECTION_CLEAN)
    fun clearCollectList(@Query("userId") userId: Long): Observable<ResultDataBase<String>>

    /**
     * ids is a comma-joined id list, in the form VideoNotesActivity builds from its ticked
     * records.
     */
    @POST(VideoUrlConstants.DELETE_COURSE_PLAYHISTORY)
    fun delRecordItem(@Query("ids") ids: String): Observable<ResultDataBase<String>>

    /**
     * Takes the same comma-separated ids form; only ids are sent in this request.
     */
    @POST(VideoUrlConstants.DELETE_COURSE_COLLECT)
    fun deleteCollect(@Query("ids") ids: String): Observable<ResultDataBase<String>>

    /**
     * Paged like the play history: pass a page number and read paging data from the reply.
     */
    @POST(VideoUrlConstants.MY_COLLECT_LIST)
    fun getMyCollect(@Query("userId") userId: Long, @Query("currentPage") currentPage: Int): Observable<ResultDataBase<VideoCollectResult>>

    @POST(VideoUrlConstants.MY_BUY_COURSE)
    fun getMeCourseList(@Query("userId") userId: Long): Observable<ResultDataBase<List<Course>>>

    /**
     * Pages start at 1, as the notes screen requests them; the reply's page tells whether another
     * page exists.
     */
    @POST(VideoUrlConstants.PLAY_HISTORY)
    fun getRecordList(@Query("userId") userId: Long, @Query("currentPage") currentPage: Int): Observable<ResultDataBase<PlayRecordResult>>

    /**
     * Both times are strings. The detail screen sends the same whole-second position for both,
     * e.g. "125" for a player at 125,400 ms.
     */
    @POST(VideoUrlConstants.UPDATE_WATCHTIME)
    fun commitPlayTime(@Query("userId") userId: Long, @Query("courseId") courseId: Long, @Query("kpointId") kpointId: Long,
                       @Query("watchTime") watchTime: String, @Query("lastWatchTime") lastWatchTime: String): Observable<ResultDataBase<String>>

    /**
     * Collecting and cancelling share parameters; the data source's courseCollect picks one of the
     * two by its isCancelAction flag.
     */
    @POST(VideoUrlConstants.COURSE_COLLECT)
    fun courseCollect(@Query("userId") userId: Long, @Query("courseId") courseId: Long): Observable<ResultDataBase<String>>

    @POST(VideoUrlConstants.COURSE_COLLECT_CANCEL)
    fun courseCollectCancel(@Query("userId") userId: Long, @Query("courseId") courseId: Long): Observable<ResultDataBase<String>>

    /**
     * currentCourseId selects which chapter package's directory comes back. The detail screen
     * passes 0 on first load and a package id after a switch.
     */
    @POST(VideoUrlConstants.COURSE_DETAIL)
    fun getVideoDetail(@Query("userId") userId: Long, @Query("courseId") courseId: Long,
                       @Query("currentCourseId") currentCourseId: Long): Observable<ResultDataBase<CourseInfo>>

    /**
     * One of two overloads on the same path; this one sends no isPay parameter at all.
     */
    @POST(VideoUrlConstants.COURSE_LIST)
    fun getCourseList(@Query("currentPage") currentPage: Int, @Query("sortId") sortId: Int, @Query("subjectId") subjectId: Long,
                      @Query("teacherId") teacherId: Int): Observable<ResultDataBase<CourseListResult>>

    /**
     * Same path and parameters as the overload above, plus isPay as a fifth query parameter.
     */
    @POST(VideoUrlConstants.COURSE_LIST)
    fun getCourseList(@Query("currentPage") currentPage: Int, @Query("sortId") sortId: Int, @Query("subjectId") subjectId: Long,
                      @Query("teacherId") teacherId: Int, @Query("isPay") isPay: Int): Observable<ResultDataBase<CourseListResult>>

    @POST(VideoUrlConstants.TAG_LIST)
    fun getTagList(@Query("parentId") parentId: Int): Observable<ResultDataBase<List<VideoTag>>>

    @POST(VideoUrlConstants.SEARCH)
    fun search(@Query("keyword") keyword: String): Observable<ResultDataBase<SearchResult>>

    /**
     * Also uses the course-list path, but filters by courseName with paging, whereas search sends
     * only a keyword and has no pages.
     */
    @POST(VideoUrlConstants.COURSE_LIST)
    fun searchCourseList(@Query("currentPage") currentPage: Int, @Query("courseName") courseName: String): Observable<ResultDataBase<CourseListResult>>

    /**
     * Both verify endpoints return a VideoVerifyResult; the detail screen plays only when its
     * videoUrl is non-empty.
     */
    @POST(VideoUrlConstants.VIDEO_VERIFY_VALIDATE)
    fun verifyVideoValidate(@Query("userId") userId: Long, @Query("kpointId") kpointId: Long): Observable<ResultDataBase<VideoVerifyResult>>

    @POST(VideoUrlConstants.VIDEO_VERIFY)
    fun verifyVideo(@Query("userId") userId: Long, @Query("kpointId") kpointId: Long): Observable<ResultDataBase<VideoVerifyResult>>
}
