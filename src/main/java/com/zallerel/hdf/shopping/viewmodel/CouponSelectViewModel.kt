/*
 * Queries the current user's coupons that can be used for one goods item at a given amount. The
 * observer and error handler, both built on this view model, receive the results.
 */
package com.zallerel.hdf.shopping.viewmodel

import androidx.lifecycle.MutableLiveData
import app.midaro.CouponSelectErrorHandler
import app.midaro.CouponSelectListObserver
import app.midaro.CouponSelectRepositoryProvider
import app.order.CouponRepository
import app.order.pay.mvp.UserIdProvider
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.module_public.entity.LoadErrorEvent

/**
 * 下单时可用的优惠券（商品及金额 money 满足条件的我的优惠券）
 */
class CouponSelectViewModel : BaseViewModel() {

    private val repository: CouponRepository by lazy(CouponSelectRepositoryProvider(this))

    val couponList = MutableLiveData<List<Coupon>>()

    val resultError = MutableLiveData<LoadErrorEvent>()

    fun loadCoupons(goodsId: Long, goodsType: String, money: String) {
        // money is passed on as the caller's string, unchanged. Note that the repository takes the
        // user id before goodsType.
        repository.getAvailableCouponList(UserIdProvider(), goodsType, goodsId, money,
            CouponSelectListObserver(this), CouponSelectErrorHandler(this))
    }
}
