/*
 * Loads the members of one group-buy order and hands each outcome to handler objects bound to this
 * ViewModel, which exposes fightDetail and resultError.
 */
package com.zallerel.hdf.movable.viewmodel

import androidx.lifecycle.MutableLiveData
import app.movable.callback.FightDetailErrorHandler
import app.movable.callback.FightDetailLoadHandler
import app.movable.callback.FightDetailRepositoryFactory
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.movable.entity.MovableFightEntity

/**
 * 一个拼单（按拼单号）已参加的用户
 */
class FightDetailViewModel : BaseViewModel() {

    private val repository by lazy(FightDetailRepositoryFactory(this))
    val fightDetail = MutableLiveData<List<MovableFightEntity>>()
    val resultError = MutableLiveData<String>()

    fun getFightUserList() = fightDetail

    /**
     * A null order number is sent as an empty string; the request is still made.
     */
    fun loadFightUserList(spellOrderNumber: String?) = repository.loadCurrentFightUsers(
        spellOrderNumber ?: "", FightDetailLoadHandler(this), FightDetailErrorHandler(this)
    )
}
