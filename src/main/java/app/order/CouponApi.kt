/*
 * Declares the callback-style coupon operations that CouponModel implements and CouponRepository
 * calls through. No method returns a value; each reports only through its success or error lambda.
 */
package app.order

import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.module_public.entity.ResultDataBase

interface CouponApi{
    fun getCouponList2(
        goodsType: String,
        userId: Long,
        goodsId: Long,
        success: (ResultDataBase<List<Coupon>>) -> Unit,
        error: (String, String) -> Unit
    )

    fun getCoupon2(
        couponId: Long,
        userId: Long,
        success: (ResultDataBase<String>) -> Unit,
        error: (String, String) -> Unit
    )

    fun getMeCouponList2(
        userId: Long,
        type: Int,
        success: (ResultDataBase<List<Coupon>>) -> Unit,
        error: (String, String) -> Unit
    )

    /**
     * The amount arrives as a String and is forwarded as is, so any number formatting must be done
     * by the caller.
     */
    fun getAvailableCouponList2(
        userId: Long,
        goodsType: String,
        goodsId: Long,
        money: String,
        success: (ResultDataBase<List<Coupon>>) -> Unit,
        error: (String, String) -> Unit
    )
}
