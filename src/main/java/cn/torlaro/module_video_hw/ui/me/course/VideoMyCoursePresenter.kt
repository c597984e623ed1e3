/*
 * Fetches a user's course list from VideoMeRepository and hands it to the attached view, turning a
 * null result into an error.
 */
package cn.torlaro.module_video_hw.ui.me.course

import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_video_hw.entity.Course
import cn.torlaro.module_video_hw.repository.VideoMeRepository

/**
 * <pre>
 *     description : 我的
 * </pre>
 */
class VideoMyCoursePresenter : BasePresenterMvp<VideoMyCourseContract.View>(), VideoMyCourseContract.Presenter {

    /**
     * Built on first use and passed through setRepository; the value held is whatever that call
     * returns.
     */
    private val repository by lazy {
        setRepository(VideoMeRepository())
    }

    override fun getCourseList(userId: Long) {
        repository.getCourseList(userId, object : MCallback<List<Course>> {
            override fun onFailure(code: String, message: String) {
                view?.showError(code, message)
            }

            // A null result is reported as error code -1 so the view still stops refreshing; an
            // empty list counts as success.
            override fun onSuccess(result: List<Course>?) {
                if(result == null){
                    view?.showError("-1", "未查到数据")
                }else{
                    view?.resultCourseList(result)
                }
            }
        })
    }
}
