/*
 * Loads the user's addresses to find the default one, and submits a new order. Each repository
 * call receives observer and handler objects built on this view model. These stand behind
 * defaultAddress and orderResult.
 */
package com.zallerel.hdf.shopping.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.midaro.DefaultAddressObserver
import app.midaro.OrderCreateRepositoryProvider
import app.midaro.OrderErrorHandler
import app.midaro.OrderSubmitObserver
import app.midaro.OrderToastHandler
import app.order.OrderRepository
import app.order.pay.mvp.UserIdProvider
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.shopping.entity.CreateOrderResult
import com.zallerel.hdf.shopping.entity.MeLocation

/**
 * 创建订单：默认收货地址、提交订单
 */
class OrderCreateViewModel : BaseViewModel() {

    private val repository: OrderRepository by lazy(OrderCreateRepositoryProvider(this))

    /**
     * Outside code sees this only as read-only LiveData, so values can be set only by code that
     * holds the mutable instance.
     */
    val defaultAddress: LiveData<MeLocation> = MutableLiveData()

    val orderResult = MutableLiveData<CreateOrderResult>()

    fun loadDefaultAddress() {
        repository.getLocationList(UserIdProvider(), DefaultAddressObserver(this), OrderToastHandler(this))
    }

    /**
     * goodsId 商品ID，couponId 优惠券ID（0 为不用），addressId 收货地址ID，spellOrderNumber 参加的拼团单号
     */
    fun createOrder(goodsId: Long, goodsType: String, payType: String, couponId: Long, addressId: Long?, spellOrderNumber: String?) {
        // A progress message is shown before the order request goes out.
        uiStateOf().showProcessed("正在创建订单中，请稍等")
        // addressId is sent as a string, and a null address stays null. couponId is sent as a
        // number, with 0 meaning no coupon.
        repository.createOrder(UserIdProvider(), couponId, goodsId, goodsType, payType, addressId?.toString(),
            spellOrderNumber, 1, OrderSubmitObserver(this), OrderErrorHandler(this))
    }
}
