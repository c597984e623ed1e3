/*
 * Loads wallet bills page by page through OrderRepository. Both refresh and loadMore pass an
 * AccountCallback built on this view model, with false for a refresh and true for a further page.
 */
package com.zallerel.hdf.shopping.viewmodel

import androidx.lifecycle.MutableLiveData
import app.midaro.AccountCallback
import app.midaro.AccountRepositoryProvider
import app.order.OrderRepository
import app.order.pay.mvp.UserIdProvider
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.shopping.entity.MyAccount
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent

/**
 * 我的钱包：余额和分页的账单
 */
class AccountViewModel : BaseViewModel() {

    private val repository: OrderRepository by lazy(AccountRepositoryProvider(this))

    val resultData = MutableLiveData<LoadDataEvent<MyAccount>>()

    val resultError = MutableLiveData<LoadErrorEvent>()

    fun refresh() {
        // A refresh always asks for page 1.
        repository.getBillInfo(UserIdProvider(), 1, AccountCallback(this, false))
    }

    //下一页：最后收到的一页之后
    fun loadMore() {
        // The next page number comes from the currentPage of the last delivered data. With no data
        // yet it asks for page 1, and after page 3 it asks for page 4.
        val next = (resultData.value?.data?.page?.currentPage ?: 0) + 1
        repository.getBillInfo(UserIdProvider(), next, AccountCallback(this, true))
    }
}
