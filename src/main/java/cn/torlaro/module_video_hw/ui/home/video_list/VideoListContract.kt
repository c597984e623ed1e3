/*
 * Defines the MVP contract for a course list: the presenter loads one page and the view gets the
 * result back.
 */
package cn.torlaro.module_video_hw.ui.home.video_list

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import cn.torlaro.module_video_hw.entity.CourseListResult

interface VideoListContract {

    interface View : IContractMvp.IView {
        /**
         * 返回系列课程
         */
        fun resultCourseList(loadMore: Boolean, courseListResult: CourseListResult)
    }

    interface Presenter : IContractMvp.IPresenter<View> {
        /**
         * loadMore is not used to fetch the data; it is passed back unchanged to resultCourseList.
         */
        fun getCourseList(
            currentPage: Int,
            sortId: Int,
            subjectId: Long,
            loadMore: Boolean = false,
            teacherId: Int = -1
        )
    }
}
