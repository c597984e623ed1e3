/*
 * Network layer for the Movable feature. Each method asks MovableService.client() for a request
 * observable and subscribes to it through subscribeResult, using an ObserverResult built from the
 * caller's success and error callbacks and the compositeDisposable inherited from BaseModel. No
 * method returns a value: the reply reaches the caller only through those callbacks.
 * MovableRepository creates one instance lazily, registers it as its data source and forwards each
 * call here unchanged, so the parameter and callback types must stay in step with the repository's
 * signatures.
 */
package app.movable.repository

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.extend.subscribeResult
import cn.torlaro.module_network.ObserverResult
import com.zallerel.hdf.movable.entity.ClassesDetailEntity
import com.zallerel.hdf.movable.entity.ClassesResult
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.GrabResult
import com.zallerel.hdf.movable.entity.MovableEntity
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.hdf.movable.entity.SpikeResult
import com.zallerel.hdf.movable.net.MovableService
import com.zallerel.module_public.entity.ResultDataBase

/**
 * 碎片课
 */
class MovableModel : BaseModel(), MovableDataSource {


    /**
     * 查询课程详情
     */
    fun loadClassesDetail(id: Long, success: (ResultDataBase<ClassesDetailEntity>) -> Unit, error: (code: String, message: String) -> Unit) {
        val observable = MovableService.client().getClassesDetail(id)
        // Giving ObserverResult the shared compositeDisposable puts this subscription in the
        // model's container instead of leaving it untracked, so its lifetime follows whatever
        // BaseModel does with that container.
        subscribeResult(observable, ObserverResult(success, error, compositeDisposable))
    }



    /**
     * 获取抽奖列表
     */
    fun loadFightUsers(id: Long, success: (ResultDataBase<List<MovableFightEntity>>) -> Unit, error: (code: String, message: String) -> Unit) {
        // Keyed by the numeric activity id, unlike loadCurrentFightUsers below, which looks users
        // up by an order number string.
        val observable = MovableService.client().getFightUserList(id)
        subscribeResult(observable, ObserverResult(success, error, compositeDisposable))
    }

    /**
     * 当前抽奖用户列表
     */
    fun loadCurrentFightUsers(spellOrderNumber: String, success: (ResultDataBase<List<MovableFightEntity>>) -> Unit, error: (code: String, message: String) -> Unit) {
        // The spellOrderNumber string is passed through as given; no emptiness or format check is
        // made before the request.
        val observable = MovableService.client().getCurrentFightUserList(spellOrderNumber)
        subscribeResult(observable, ObserverResult(success, error, compositeDisposable))
    }

    /**
     * 查询拼团详情
     */
    fun loadMovableDetail(id: Long, subId: Long, productType: String, success: (ResultDataBase<MovableEntity>) -> Unit, error: (code: String, message: String) -> Unit) {
        // All three identifiers are forwarded unchanged; productType is a free string and is not
        // validated here.
        val observable = MovableService.client().getMovableDetail(id, subId, productType)
        subscribeResult(observable, ObserverResult(success, error, compositeDisposable))

    }

    /**
     * 查询碎片课列表
     */
    fun loadClasses(page: Int, size: Int, id: Long, success: (ResultDataBase<ClassesResult>) -> Unit, error: (code: String, message: String) -> Unit) {
        val observable = MovableService.client().getClasses(id, page)
        subscribeResult(observable, ObserverResult(success, error, compositeDisposable))
    }

    /**
     * 获取抢购列表
     */
    fun loadGrabList(id: Long, page: Int, success: (ResultDataBase<GrabResult>) -> Unit, error: (code: String, message: String) -> Unit) {
        // Takes id and page in the same order as loadSpikeList; no bounds are checked on page
        // before it is sent.
        val observable = MovableService.client().getGrabList(id, page)
        subscribeResult(observable, ObserverResult(success, error, compositeDisposable))
    }

    /**
     * 查询秒杀列表
     */
    fun loadSpikeList(id: Long, page: Int, success: (ResultDataBase<SpikeResult>) -> Unit, error: (code: String, message: String) -> Unit) {
        val observable = MovableService.client().getSpikeList(id, page)
        subscribeResult(observable, ObserverResult(success, error, compositeDisposable))

    }

    /**
     * 添加抽奖通知
     */
    fun addMovableRemind2(id: Long, subId: Long, success: (ResultDataBase<Any>) -> Unit, error: (code: String, message: String) -> Unit) {
        // The success type is ResultDataBase<Any>, which is exactly the type EmptyResultCallback
        // accepts, so that object can be passed when the reply is not needed.
        val observable = MovableService.client().addMovableRemind(id, subId)
        subscribeResult(observable, ObserverResult(success, error, compositeDisposable))
    }

    /**
     * 获取抢购详情
     */
    fun loadGrabDetail(id: Long, subId: Long, productType: String, success: (ResultDataBase<GrabEntity>) -> Unit, error: (code: String, message: String) -> Unit) {
        // Uses the same id, subId and productType as loadMovableDetail and loadSpikeDetail; only
        // the endpoint and the delivered entity type differ.
        val observable = MovableService.client().getGrabDetail(id, subId, productType)
        subscribeResult(observable, ObserverResult(success, error, compositeDisposable))
    }

    /**
     * 查询秒杀详情
     */
    fun loadSpikeDetail(id: Long, subId: Long, productType: String, success: (ResultDataBase<SpikeEntity>) -> Unit, error: (code: String, message: String) -> Unit) {
        val observable = MovableService.client().getSpikeDetail(id, subId, productType)
        subscribeResult(observable, ObserverResult(success, error, compositeDisposable))
    }


}
