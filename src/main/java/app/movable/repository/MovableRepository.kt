/*
 * Facade that the Movable screens call. Each public method forwards its arguments and callbacks
 * unchanged to a MovableModel, which makes the network request. That model is created on first use
 * by a lazy delegate whose initializer, MovableModelFactory, builds it and registers it as this
 * repository's data source through the companion's withRepository. A SpikeModel is prepared the
 * same way through SpikeModelFactory. Nothing is cached here, so every call starts a new request.
 */
package app.movable.repository

import cn.torlaro.module_arch.architecture.data.BaseDataSource
import cn.torlaro.module_arch.architecture.data.BaseRepository
import com.zallerel.hdf.movable.entity.ClassesDetailEntity
import com.zallerel.hdf.movable.entity.ClassesResult
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.GrabResult
import com.zallerel.hdf.movable.entity.MovableEntity
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.hdf.movable.entity.SpikeResult
import com.zallerel.module_public.entity.ResultDataBase

class MovableRepository : BaseRepository(), MovableDataSource, MovableBase {

    /**
     * lazy accepts the factory because the factory implements () -> MovableModel. Passing this
     * during construction works because the factory only runs when movableModel is first read,
     * after the repository exists. The default lazy mode is synchronized, so the model is created
     * and registered once.
     */
    private val movableModel by lazy(MovableModelFactory(this))
    /**
     * No SpikeModel exists, and none is registered through setRepository, until spikeModel is
     * first read.
     */
    private val spikeModel by lazy(SpikeModelFactory(this))

    /**
     * 查询课程详情
     */
    fun loadClassesDetail(id: Long, success: (ResultDataBase<ClassesDetailEntity>) -> Unit, error: (code: String, message: String) -> Unit) {
        // The first call to any forwarding method reads movableModel, so setRepository
        // registration happens at that moment rather than at construction.
        movableModel.loadClassesDetail(id, success, error)
    }


    /**
     * 获取抽奖列表
     */
    fun loadFightUsers(id: Long, success: (ResultDataBase<List<MovableFightEntity>>) -> Unit, error: (code: String, message: String) -> Unit) {
        movableModel.loadFightUsers(id, success, error)
    }

    /**
     * 当前抽奖用户列表
     */
    fun loadCurrentFightUsers(spellOrderNumber: String, success: (ResultDataBase<List<MovableFightEntity>>) -> Unit, error: (code: String, message: String) -> Unit) {
        movableModel.loadCurrentFightUsers(spellOrderNumber, success, error)
    }

    /**
     * 查询拼团详情
     */
    fun loadMovableDetail(id: Long, subId: Long, productType: String, success: (ResultDataBase<MovableEntity>) -> Unit, error: (code: String, message: String) -> Unit) {
        movableModel.loadMovableDetail(id, subId, productType, success, error)

    }

    /**
     * 查询碎片课列表
     */
    fun loadClasses(page: Int, size: Int, id: Long, success: (ResultDataBase<ClassesResult>) -> Unit, error: (code: String, message: String) -> Unit) {
        movableModel.loadClasses(page, size, id, success, error)
    }

    /**
     * 获取抢购列表
     */
    fun loadGrabList(id: Long, page: Int, success: (ResultDataBase<GrabResult>) -> Unit, error: (code: String, message: String) -> Unit) {
        movableModel.loadGrabList(id, page, success, error)
    }

    /**
     * 查询秒杀列表
     */
    fun loadSpikeList(id: Long, page: Int, success: (ResultDataBase<SpikeResult>) -> Unit, error: (code: String, message: String) -> Unit) {
        movableModel.loadSpikeList(id, page, success, error)
    }

    /**
     * 添加抽奖通知
     */
    fun addMovableRemind(id: Long, subId: Long, success: (ResultDataBase<Any>) -> Unit, error: (code: String, message: String) -> Unit) {
        // The public name differs from the model's addMovableRemind2; id and subId pass through
        // unchanged.
        movableModel.addMovableRemind2(id, subId, success, error)
    }

    /**
     * 获取抢购详情
     */
    fun loadGrabDetail(id: Long, subId: Long, productType: String, success: (ResultDataBase<GrabEntity>) -> Unit, error: (code: String, message: String) -> Unit) {
        movableModel.loadGrabDetail(id, subId, productType, success, error)
    }

    /**
     * 查询秒杀详情
     */
    fun loadSpikeDetail(id: Long, subId: Long, productType: String, success: (ResultDataBase<SpikeEntity>) -> Unit, error: (code: String, message: String) -> Unit) {
        movableModel.loadSpikeDetail(id, subId, productType, success, error)

    }



    /**
     * withRepository returns whatever setRepository returns. Both factories cast that result to
     * their model type, so setRepository must hand back the data source it was given, or the cast
     * throws ClassCastException.
     */
    companion object {
        // 供懒加载工厂注册数据源
        fun withRepository(repository: MovableRepository, dataSource: BaseDataSource) = repository.setRepository(dataSource)
    }

}
