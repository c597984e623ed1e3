/*
 * MVP contract for the live detail screen: the presenter's get methods start loads, and results
 * come back through the View. The course detail arrives via resultCourseDetail and activity data
 * via resultSpike or resultGrab.
 */
package cn.torlaro.module_live.ui.live

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import cn.torlaro.module_live.entity.CourseLiveDetail
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.SpikeEntity

interface LiveDetailContract {

    interface Presenter : IContractMvp.IPresenter<View> {
        fun getCourseDetail(userId: Long, courseId: Long)

        fun getMovable(movableId: Long, courseId: Long)

        fun getGrab(grabId: Long, courseId: Long)

        fun getSpike(spikeId: Long, courseId: Long)
    }

    interface View : IContractMvp.IView {
        fun resultCourseDetail(courseLiveDetail: CourseLiveDetail)

        fun resultSpike(spike: SpikeEntity)

        fun resultGrab(grab: GrabEntity)
    }
}
