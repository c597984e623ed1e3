/*
 * Coupon endpoints. Every call sends its parameters as query strings on a POST request and returns
 * an Observable of ResultDataBase.
 */
package com.zallerel.hdf.shopping.net

import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.module_public.entity.ResultDataBase
import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 优惠券接口：商品的优惠券、领取、我的优惠券（type 0 待使用、1 已使用、2 已过期）、下单可用的优惠券
 */
interface ShoppingCouponService {

    companion object {
        /**
         * Uses the same client builder as ShoppingService, so the base URL, timeouts and token
         * interceptor match.
         */
        fun network(): ShoppingCouponService = ShoppingService.client(ShoppingCouponService::class.java)
    }

    /**
     * Lists the coupons that can be claimed for one item, identified by goodsType and goodsId.
     */
    @POST(COUPON_LIST)
    fun getCouponList(@Query("goodsType") goodsType: String, @Query("userId") userId: Long,
                      @Query("goodsId") goodsId: Long): Observable<ResultDataBase<List<Coupon>>>

    @POST(RECEIVE_COUPON)
    fun getCoupon(@Query("couponId") couponId: Long, @Query("userId") userId: Long): Observable<ResultDataBase<String>>

    @POST(ME_COUPON)
    fun getMeCouponList(@Query("type") type: Int, @Query("userId") userId: Long): Observable<ResultDataBase<List<Coupon>>>

    /**
     * money is passed as a string so the caller controls how the amount is formatted.
     */
    @POST(AVAILABLE_COUPON_LIST)
    fun getAvailableCouponList(@Query("userId") userId: Long, @Query("goodsType") goodsType: String,
                               @Query("goodsId") goodsId: Long, @Query("money") money: String): Observable<ResultDataBase<List<Coupon>>>
}
