/*
 * Loads one order's detail. The repository call receives an observer and an error handler built on
 * this view model, and results end up in orderDetail.
 */
package com.zallerel.hdf.shopping.viewmodel

import androidx.lifecycle.MutableLiveData
import app.midaro.OrderDetailErrorHandler
import app.midaro.OrderDetailObserver
import app.midaro.OrderDetailRepositoryProvider
import app.order.OrderRepository
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.shopping.entity.OrderDetailEntity

/**
 * 订单详情
 */
class OrderDetailViewModel : BaseViewModel() {

    private val repository: OrderRepository by lazy(OrderDetailRepositoryProvider(this))

    val orderDetail = MutableLiveData<OrderDetailEntity>()

    fun loadOrderDetail(orderId: Long) {
        // Each call issues a new request. Repeated refreshes are not merged.
        repository.getOrderDetail(orderId, OrderDetailObserver(this), OrderDetailErrorHandler(this))
    }
}
