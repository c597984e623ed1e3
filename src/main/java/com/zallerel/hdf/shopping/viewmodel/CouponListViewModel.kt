/*
 * Loads the coupons offered for one goods item and lets the user claim one. Each repository call
 * receives an observer and a handler, both built on this view model, which stand behind
 * couponList, operationSuccess and toastMessage.
 */
package com.zallerel.hdf.shopping.viewmodel

import androidx.lifecycle.MutableLiveData
import app.midaro.CouponListErrorHandler
import app.midaro.CouponListObserver
import app.midaro.CouponListRepositoryProvider
import app.midaro.CouponListToastHandler
import app.midaro.CouponOperationObserver
import app.order.CouponRepository
import app.order.pay.mvp.UserIdProvider
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.shopping.entity.Coupon

/**
 * 商品的优惠券及领取：operationSuccess 为领取结果，toastMessage 为查询失败的消息
 */
class CouponListViewModel : BaseViewModel() {

    private val repository: CouponRepository by lazy(CouponListRepositoryProvider(this))

    val couponList = MutableLiveData<List<Coupon>>()

    val operationSuccess = MutableLiveData<Boolean>()

    val toastMessage = MutableLiveData<String>()

    fun loadCoupons(goodsId: Long, goodsType: String) {
        // The repository takes goodsType first, then the user id, then goodsId.
        repository.getCouponList(goodsType, UserIdProvider(), goodsId, CouponListObserver(this), CouponListToastHandler(this))
    }

    fun receiveCoupon(coupon: Coupon) {
        // A progress message is shown before the claim request is sent.
        uiStateOf().showProcessed("正在领取优惠券")
        // Only the coupon's id is sent. The rest of the Coupon object is not used here.
        repository.getCoupon(coupon.id, UserIdProvider(), CouponOperationObserver(this), CouponListErrorHandler(this))
    }
}
