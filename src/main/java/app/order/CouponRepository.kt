/*
 * Exposes the coupon calls to callers by forwarding each one, with its arguments unchanged, to one
 * lazily created CouponModel. All four methods share that single instance, which is registered
 * through setRepository on first use.
 */
package app.order

import cn.torlaro.module_arch.architecture.data.BaseRepository
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.module_public.entity.ResultDataBase

class CouponRepository : BaseRepository() ,ShoppingRepositoryContract{

    /**
     * The lazy block runs once, on the first coupon call. The cast throws ClassCastException if
     * setRepository returns anything other than a CouponModel, and the result is seen only through
     * CouponApi.
     */
    val remoteModel: CouponApi by lazy {
        setRepository(CouponModel()) as CouponModel
    }

    fun getCouponList(
        goodsType: String,
        userId: Long,
        goodsId: Long,
        success: (ResultDataBase<List<Coupon>>) -> Unit,
        error: (String, String) -> Unit
    ) =
        remoteModel.getCouponList2(goodsType, userId, goodsId, success, error)

    fun getCoupon(
        couponId: Long,
        userId: Long,
        success: (ResultDataBase<String>) -> Unit,
        error: (String, String) -> Unit
    ) =
        remoteModel.getCoupon2(couponId, userId, success, error)

    /**
     * userId comes before type here; the swap into the service's order happens in CouponModel.
     */
    fun getMeCouponList(
        userId: Long,
        type: Int,
        success: (ResultDataBase<List<Coupon>>) -> Unit,
        error: (String, String) -> Unit
    ) =
        remoteModel.getMeCouponList2(userId, type, success, error)

    fun getAvailableCouponList(
        userId: Long,
        goodsType: String,
        goodsId: Long,
        money: String,
        success: (ResultDataBase<List<Coupon>>) -> Unit,
        error: (String, String) -> Unit
    ) =
        remoteModel.getAvailableCouponList2(userId, goodsType, goodsId, money, success, error)
}
