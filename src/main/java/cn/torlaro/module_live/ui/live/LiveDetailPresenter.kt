/*
 * Loads a live course's detail and its movable, grab and spike entries, and passes each result to
 * the view. Course detail comes from LiveListRepository, and any failure reaches the view through
 * showError. The other three lookups go to MovableRepository with the "LIVE" tag. For those three,
 * a failure or an unsuccessful response is only logged or dropped, so the view receives nothing.
 */
package cn.torlaro.module_live.ui.live

import android.util.Log
import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_live.entity.CourseLiveDetail
import cn.torlaro.module_live.repository.LiveListRepository
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.SpikeEntity
import app.movable.repository.MovableRepository

class LiveDetailPresenter : BasePresenterMvp<LiveDetailContract.View>(), LiveDetailContract.Presenter {

    /**
     * Both repositories are created lazily and registered through setRepository, so a presenter
     * that only loads course detail never builds MovableRepository.
     */
    private val movableRepository by lazy {
        setRepository(MovableRepository())
    }
    private val repository by lazy {
        setRepository(LiveListRepository())
    }

    override fun getCourseDetail(userId:Long, courseId: Long) {
        repository.getLiveDetail(userId, courseId, object : MCallback<CourseLiveDetail> {
            override fun onSuccess(detail: CourseLiveDetail?) {
                // The elvis branch runs whenever the let chain yields null. With a view attached,
                // that happens only for a null detail, which is then reported with code "-1".
                detail?.let { view?.resultCourseDetail(it) }?:view?.showError("-1","没查到数据")
            }

            override fun onFailure(code: String, message: String) {
                view?.showError(code, message)
            }
        })

    }

    override fun getMovable(movableId: Long, courseId: Long) {
        movableRepository.loadMovableDetail(movableId, courseId, "LIVE", { response ->
            if (response.success != true || response.entity == null) return@loadMovableDetail
            // Only type "PATCHWORK" is wrapped as a GrabEntity. Every other type, including null,
            // is treated as a spike.
            when (response.entity?.type){
                "PATCHWORK" -> view?.resultGrab(GrabEntity(response.entity!!))
                else -> view?.resultSpike(SpikeEntity(response.entity!!))
            }
        }) { _, message -> Log.d("jdoe", "加载活动信息错误，message = $message") }
    }

    /**
     * Unlike getMovable, the grab entity is passed to the view as is, without wrapping. The
     * failure lambda ignores the code and only logs the message at debug level.
     */
    override fun getGrab(grabId: Long, courseId: Long) {
        movableRepository.loadGrabDetail(grabId, courseId, "LIVE", { response ->
            if (response.success != true || response.entity == null) return@loadGrabDetail
            view?.resultGrab(response.entity!!)
        }) { _, message -> Log.d("jdoe", "加载活动信息错误，message = $message") }
    }

    /**
     * This follows the same success/entity check and log-only failure path as getGrab, but
     * delivers the result through resultSpike.
     */
    override fun getSpike(spikeId: Long, courseId: Long) {
        movableRepository.loadSpikeDetail(spikeId, courseId, "LIVE", { response ->
            if (response.success != true || response.entity == null) return@loadSpikeDetail
            view?.resultSpike(response.entity!!)
        }) { _, message -> Log.d("jdoe", "加载活动信息错误，message = $message") }
    }

}
