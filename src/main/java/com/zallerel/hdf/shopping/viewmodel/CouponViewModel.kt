/*
 * Lists the current user's coupons for one status type code. A single repository call receives an
 * observer and an error handler built on this view model.
 */
package com.zallerel.hdf.shopping.viewmodel

import androidx.lifecycle.MutableLiveData
import app.midaro.CouponErrorHandler
import app.midaro.CouponListObserver2
import app.midaro.CouponRepositoryProvider
import app.order.CouponRepository
import app.order.pay.mvp.UserIdProvider
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.module_public.entity.LoadErrorEvent

/**
 * 我的优惠券：按状态（0 待使用、1 已使用、2 已过期）查询
 */
class CouponViewModel : BaseViewModel() {

    private val repository: CouponRepository by lazy(CouponRepositoryProvider(this))

    val couponList = MutableLiveData<List<Coupon>>()

    val resultError = MutableLiveData<LoadErrorEvent>()

    fun loadCoupons(type: Int) {
        // The type is passed through without any range check.
        repository.getMeCouponList(UserIdProvider(), type, CouponListObserver2(this), CouponErrorHandler(this))
    }
}
