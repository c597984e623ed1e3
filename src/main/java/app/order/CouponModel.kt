/*
 * Implements CouponApi by turning each call into a request on ShoppingCouponService.network() and
 * subscribing to it with subscribeResult. Each subscription wraps the caller's success and error
 * lambdas in an ObserverResult that is given the inherited compositeDisposable, so every pending
 * coupon request of one model is held in that one container. Results reach the caller only through
 * those lambdas. No other state is shared, and the four methods can be called in any order.
 */
package app.order

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.extend.subscribeResult
import cn.torlaro.module_network.ObserverResult
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.net.ShoppingCouponService
import com.zallerel.module_public.entity.ResultDataBase

class CouponModel : BaseModel() ,CouponApi{
    override fun getCouponList2(
        goodsType: String,
        userId: Long,
        goodsId: Long,
        success: (ResultDataBase<List<Coupon>>) -> Unit,
        error: (String, String) -> Unit
    ) {
        // The arguments go to the service in the same order they arrive.
        ShoppingCouponService.network().getCouponList(goodsType, userId, goodsId).subscribeResult(
            ObserverResult(
                success = success,
                error = error,
                compositeDisposable = compositeDisposable
            )
        )
    }

    override fun getCoupon2(
        couponId: Long,
        userId: Long,
        success: (ResultDataBase<String>) -> Unit,
        error: (String, String) -> Unit
    ) {
        // The success payload here is a plain String, not a coupon entity.
        ShoppingCouponService.network().getCoupon(couponId, userId).subscribeResult(
            ObserverResult(
                success = success,
                error = error,
                compositeDisposable = compositeDisposable
            )
        )
    }

    override fun getMeCouponList2(
        userId: Long,
        type: Int,
        success: (ResultDataBase<List<Coupon>>) -> Unit,
        error: (String, String) -> Unit
    ) {
        // The service takes type before userId, which is the reverse of this method's parameters.
        // Keep this swap if either signature changes.
        ShoppingCouponService.network().getMeCouponList(type, userId).subscribeResult(
            ObserverResult(
                success = success,
                error = error,
                compositeDisposable = compositeDisposable
            )
        )
    }

    override fun getAvailableCouponList2(
        userId: Long,
        goodsType: String,
        goodsId: Long,
        money: String,
        success: (ResultDataBase<List<Coupon>>) -> Unit,
        error: (String, String) -> Unit
    ) {
        // The money string is passed through unparsed, with userId first as in this method's own
        // signature.
        ShoppingCouponService.network().getAvailableCouponList(userId, goodsType, goodsId, money).subscribeResult(
            ObserverResult(
                success = success,
                error = error,
                compositeDisposable = compositeDisposable
            )
        )
    }
}
