/*
 * Loads and creates orders for a screen through an OrderRepository that is built on first use.
 * Each request first puts uiState into a processing state with a progress message. It then hands
 * the repository callback objects that are constructed with this view model. createOrder also
 * needs a logged-in user from the IUserService router and stops with an error state if there is
 * none.
 */
package com.zallerel.hdf.shopping.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.shopping.entity.CreateOrderResult
import com.zallerel.hdf.shopping.entity.OrderDetailEntity
import app.midaro.MidaRoErrorHandler
import app.midaro.MidaRoObserver
import app.midaro.OrderDetailCallback
import app.midaro.RepositoryFactory
import app.midaro.ToastMessageCallback
import app.order.OrderRepository
import com.zallerel.module_public.module_service.IUserService

class MidaRoViewModel  : BaseViewModel(){

    /**
     * RepositoryFactory(this) is passed to lazy as the initializer, so the repository is only
     * created the first time repository is read.
     */
    private val repositoryDelegate  = lazy(RepositoryFactory(this))
    val repository: OrderRepository by repositoryDelegate

    /**
     *  查询通用订单信息
     */
    val resultOrderInfo = MutableLiveData<OrderDetailEntity>()
    //查询订单信息失败时的消息
    val resultOrderInfoError = MutableLiveData<String>()

    /**
     *  创建通用订单
     */
    val resultCreate = MutableLiveData<CreateOrderResult>()


    fun getOrderDetail(orderId : Long) {
        uiState.showProcessed("正在查询订单信息中")
        repository.getRepayOrderDetail(orderId, OrderDetailCallback(this), ToastMessageCallback(this))
    }

    fun createOrder(addressId : Long, payType : String, couponCode : String?, orderId : Long) {
        uiState.showProcessed("正在创建订单中，请稍等")
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        // With no logged-in user, the error code "-1" is shown and no repository call is made.
        if (user == null) {
            uiState.showError("-1","登录信息异常，请重新登录")
            return
        }
        // The coupon code is parsed as a number: null or non-numeric text such as "AB12" becomes
        // 0L, while "120" becomes 120L. The address id is sent as a string.
        repository.midaRo(user.id, orderId, payType, addressId.toString(), couponCode?.toLongOrNull() ?: 0L, MidaRoObserver(this),
            MidaRoErrorHandler(this)
        )
    }
}
