/*
 * Loads one page of courses through a repository and forwards the outcome to the attached view,
 * either as a result or as an error.
 */
package cn.torlaro.module_video_hw.ui.home.video_list

import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_video_hw.entity.CourseListResult
import cn.torlaro.module_video_hw.repository.VideoListRepository

class VideoListPresenter : BasePresenterMvp<VideoListContract.View>(), VideoListContract.Presenter {

    /**
     * Built on first use; the value setRepository returns is the one kept.
     */
    private val repository by lazy {
        setRepository(VideoListRepository())
    }

    override fun getCourseList(
        currentPage: Int,
        sortId: Int,
        subjectId: Long,
        loadMore: Boolean,
        teacherId: Int
    ) {
        // teacherId is passed after the callback, and loadMore stays in the closure to tag the
        // reply.
        repository.getCourseListAll(currentPage,
            sortId,
            subjectId,
            object : MCallback<CourseListResult> {
                override fun onSuccess(result: CourseListResult?) {
                    // A success callback with a null result is reported to the view as error "-1"
                    // instead of a result.
                    result?.let {
                        // If no view is attached when the callback runs, nothing is shown.
                        view?.resultCourseList(loadMore, it)
                    } ?: kotlin.run {
                        view?.showError("-1", "数据为空")
                    }
                }

                override fun onFailure(code: String, message: String) {
                    view?.showError(code, message)
                }
            }, teacherId)
    }


}
