/*
 * Declares how the course screen and its presenter talk: the presenter fetches a user's courses
 * and the view receives the list.
 */
package cn.torlaro.module_video_hw.ui.me.course

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import cn.torlaro.module_video_hw.entity.Course

/**
 * <pre>
 *     description : 我的
 * </pre>
 */
interface VideoMyCourseContract {

    interface View : IContractMvp.IView{

        fun resultCourseList(courseList: List<Course>)
    }

    interface Presenter : IContractMvp.IPresenter<View>{

        fun getCourseList(userId: Long)
    }
}
