/*
 * Loads the open orders of one group-buy activity by its id and hands each outcome to handler
 * objects bound to this ViewModel, which exposes fightList and resultError.
 */
package com.zallerel.hdf.movable.viewmodel

import androidx.lifecycle.MutableLiveData
import app.movable.callback.FightLoadErrorHandler
import app.movable.callback.FightLoadHandler
import app.movable.callback.FightRepositoryFactory
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.module_public.entity.LoadErrorEvent

/**
 * 一个拼团活动正在进行的拼单
 */
class FightViewModel : BaseViewModel() {

    private val repository by lazy(FightRepositoryFactory(this))
    val fightList = MutableLiveData<List<MovableFightEntity>>()
    val resultError = MutableLiveData<LoadErrorEvent>()

    /**
     * Returns the same LiveData as fightList, for callers that use a getter.
     */
    fun getFightListData() = fightList

    fun loadFightList(movableId: Long) =
        repository.loadFightUsers(movableId, FightLoadHandler(this), FightLoadErrorHandler(this))
}
