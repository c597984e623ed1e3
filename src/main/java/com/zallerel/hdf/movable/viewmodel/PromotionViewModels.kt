/*
 * Holds the seckill and group-buy list ViewModels, which share one shape. Each has a page counter
 * that refresh resets and load-more advances, a list LiveData, an error LiveData and an Int
 * LiveData for the row that was reminded. Reminder requests show a progress text and send the
 * current user's id, obtained from userId().
 */
package com.zallerel.hdf.movable.viewmodel

import androidx.lifecycle.MutableLiveData
import app.movable.callback.GrabListErrorHandler
import app.movable.callback.GrabListErrorHandler2
import app.movable.callback.GrabListLoadHandler
import app.movable.callback.GrabListRepositoryProvider
import app.movable.callback.GrabListSuccessHandler
import app.movable.callback.SpikeListSuccessHandler
import app.movable.callback.SpikeLoadErrorHandler
import app.movable.callback.SpikeLoadHandler
import app.movable.callback.SpikeRepositoryFactory
import app.movable.callback.SpikeShowErrorAction
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import cn.torlaro.module_arch.architecture.mvvm.UiStateResource
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.module_service.IUserService

/**
 * Looks up IUserService through ARouter on every call; when getUser returns null, the id is 0.
 */
private fun userId(): Long = ARouter.getInstance().navigation(IUserService::class.java).getUser()?.id ?: 0L

/**
 * 限时秒杀：type 为页签（2 进行中，3 即将开始，4 已结束），remind 预约开始提醒，成功后 stateLiveData 为该行
 */
class SpikeListViewModel : BaseViewModel() {

    private val repository by lazy(SpikeRepositoryFactory(this))
    val spikeList = MutableLiveData<LoadDataEvent<List<SpikeEntity>>>()
    val resultError = MutableLiveData<LoadErrorEvent>()
    private val state = MutableLiveData<Int>()
    val resource: UiStateResource get() = uiState
    private var page = 1

    fun stateLiveData() = state

    fun load(type: Int, loadMore: Boolean) {
        // Switching tabs goes through load(type, false), so the counter restarts at 1, and
        // load-more then requests the page after the last one sent.
        page = if (loadMore) page + 1 else 1
        // The tab number is widened to Long for the repository, so tab 3 becomes 3L.
        repository.loadSpikeList(type.toLong(), page, SpikeLoadHandler(this, loadMore), SpikeLoadErrorHandler(this, loadMore))
    }

    fun remind(id: Long, position: Int) {
        uiResource().showProcessed("预约中...")
        // The position travels with the success handler and ties the reply back to its row.
        repository.addMovableRemind(id, userId(), SpikeListSuccessHandler(this, position), SpikeShowErrorAction(this))
    }
}

/**
 * 乐享拼团：分页的拼团活动，grab 预约开始提醒，成功后 grabList 为该行
 */
class GrabListViewModel : BaseViewModel() {

    private val repository by lazy(GrabListRepositoryProvider(this))
    private val success = MutableLiveData<LoadDataEvent<MutableList<GrabEntity>>>()
    val resultError = MutableLiveData<LoadErrorEvent>()
    val grabList = MutableLiveData<Int>()
    val resource: UiStateResource get() = uiState
    private var page = 1

    fun resultSuccess() = success

    fun load(loadMore: Boolean) {
        page = if (loadMore) page + 1 else 1
        // The type is fixed at 1L, so only the page number changes between calls.
        repository.loadGrabList(1L, page, GrabListSuccessHandler(this, loadMore), GrabListErrorHandler2(this, loadMore))
    }

    fun grab(id: Long, position: Int) {
        resource.showProcessed("预约中...")
        repository.addMovableRemind(id, userId(), GrabListLoadHandler(this, position), GrabListErrorHandler(this))
    }
}
