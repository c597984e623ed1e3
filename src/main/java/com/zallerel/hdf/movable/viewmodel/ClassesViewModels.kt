/*
 * Holds the ViewModels for the class list and class detail screens. ClassesViewModel keeps a page
 * counter and passes each request's outcome to handler objects that are told whether it was a
 * load-more. ClassesDetailViewModel exposes detail, grab and spike LiveData for its result
 * handlers. Repositories are created lazily by factories that receive the ViewModel.
 */
package com.zallerel.hdf.movable.viewmodel

import androidx.lifecycle.MutableLiveData
import app.movable.callback.ActivityInfoErrorLoggerOne
import app.movable.callback.ActivityInfoErrorLoggerThree
import app.movable.callback.ActivityInfoErrorLoggerTwo
import app.movable.callback.ClassesDetailErrorAction
import app.movable.callback.ClassesDetailRepositoryFactoryA
import app.movable.callback.ClassesDetailRepositoryFactoryB
import app.movable.callback.ClassesDetailResultHandler
import app.movable.callback.ClassesLoadErrorHandler
import app.movable.callback.ClassesLoadHandler
import app.movable.callback.ClassesRepositoryFactory
import app.movable.callback.GrabResultHandler
import app.movable.callback.MovableResultRouter
import app.movable.callback.SpikeEntityHandler
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import cn.torlaro.module_arch.architecture.mvvm.UiStateResource
import com.zallerel.hdf.movable.entity.ClassesDetailEntity
import com.zallerel.hdf.movable.entity.GoodsClassesEntity
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent

/**
 * 班级列表：refresh 加载第一页，loadMore 加载下一页
 */
class ClassesViewModel : BaseViewModel() {

    private val repository by lazy(ClassesRepositoryFactory(this))
    val classesList = MutableLiveData<LoadDataEvent<List<GoodsClassesEntity>>>()
    val resultError = MutableLiveData<LoadErrorEvent>()
    /**
     * The next page to request; it starts at 1 and is updated before each request is sent.
     */
    private var page = 1

    fun refresh() = load(false)

    fun loadMore() = load(true)

    private fun load(loadMore: Boolean) {
        // Refresh resets the counter to 1 and each load-more adds one first, so a refresh followed
        // by two loadMore calls requests pages 1, 2 and 3.
        page = if (loadMore) page + 1 else 1
        // Requests ten rows per page with 0L as the type id, and passes the loadMore flag to both
        // handlers.
        repository.loadClasses(page, 10, 0L, ClassesLoadHandler(this, loadMore), ClassesLoadErrorHandler(this, loadMore))
    }
}

/**
 * 班级详情与班级的秒杀、拼团活动；活动加载失败只记日志
 */
class ClassesDetailViewModel : BaseViewModel() {

    private val repository by lazy(ClassesDetailRepositoryFactoryA(this))
    private val movableRepository by lazy(ClassesDetailRepositoryFactoryB(this))
    val detail = MutableLiveData<ClassesDetailEntity>()
    val grab = MutableLiveData<GrabEntity>()
    val spike = MutableLiveData<SpikeEntity>()
    /**
     * A read-only view of the base class's uiState, used here to show the loading text.
     */
    val resource: UiStateResource get() = uiState

    fun getDetailData() = detail

    fun getGrabData() = grab

    fun getSpikeData() = spike

    fun loadDetail(classesId: Long) {
        // Shows the progress text before the request starts.
        resource.showProcessed("加载中...")
        repository.loadClassesDetail(classesId, ClassesDetailResultHandler(this), ClassesDetailErrorAction(this))
    }

    /**
     * All three activity loads send CLASSES as the product type, and each passes its failures to a
     * logger object instead of a LiveData.
     */
    fun loadSpike(spikeId: Long, classesId: Long) =
        movableRepository.loadSpikeDetail(spikeId, classesId, "CLASSES", SpikeEntityHandler(this), ActivityInfoErrorLoggerOne)

    fun loadGrab(grabId: Long, classesId: Long) =
        movableRepository.loadGrabDetail(grabId, classesId, "CLASSES", GrabResultHandler(this), ActivityInfoErrorLoggerTwo)

    fun loadDefaultMovable(id: Long, classesId: Long) =
        movableRepository.loadMovableDetail(id, classesId, "CLASSES", MovableResultRouter(this), ActivityInfoErrorLoggerThree)
}
