/*
 * Gives callers one entry point for order, payment, address and account requests. Each call is
 * forwarded, with its arguments in the same order, to a single lazily created OrderModel. Methods
 * that take lambdas and methods that take an MCallback keep the delivery style of the OrderModel
 * method they wrap, so threading and disposal follow that model. The model is not created and
 * registered through setRepository until the first call.
 */
package app.order

import cn.torlaro.module_arch.architecture.data.BaseRepository
import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.shopping.entity.Account
import com.zallerel.hdf.shopping.entity.CreateOrderResult
import com.zallerel.hdf.shopping.entity.MeLocation
import com.zallerel.hdf.shopping.entity.MyAccount
import com.zallerel.hdf.shopping.entity.OrderDetailEntity
import com.zallerel.hdf.shopping.entity.PaymentResult
import com.zallerel.hdf.shopping.entity.ShoppingOrderList
import com.zallerel.module_public.entity.ResultDataBase

class OrderRepository : BaseRepository(), OrderContract,AccountContract {

    /**
     * This is public, so callers can also reach OrderModel directly. The cast throws
     * ClassCastException if setRepository returns anything other than an OrderModel.
     */
    val orderModel by lazy {
        setRepository(OrderModel()) as OrderModel
    }

    private val accountModel by lazy {
        setRepository(AccountModel()) as AccountModel
    }

    fun getOrderDetail(
        orderId: Long,
        success: (ResultDataBase<OrderDetailEntity>) -> Unit,
        error: (String, String) -> Unit
    ) {
        orderModel.getOrderDetail2(orderId, success, error)
    }

    /**
     * Takes the same callbacks as getOrderDetail but routes to the repay detail request.
     */
    fun getRepayOrderDetail(
        orderId: Long,
        success: (ResultDataBase<OrderDetailEntity>) -> Unit,
        error: (String, String) -> Unit
    ) = orderModel.getRepayOrjderDetail2(orderId, success, error)

    /**
     * The parameter order matches OrderModel.createOrder exactly; the reordering for the service
     * and the null handling for extra both happen there.
     */
    fun createOrder(
        userId: Long,
        goodsId: Long,
        shopId: Long,
        dataType: String,
        payType: String,
        remark: String?,
        extra: String?,
        quantity: Int,
        success: (ResultDataBase<CreateOrderResult>) -> Unit,
        error: (String, String) -> Unit
    ) {
        orderModel.createOrder(userId, goodsId, shopId, dataType, payType, remark, extra, quantity, success, error)
    }

    /**
     * Forwards the MCallback unchanged, so replies come through ShoppingObserver.
     */
    fun getBillInfo(
        userId: Long,
        type: Int,
        callback: MCallback<MyAccount>
    ) {
        orderModel.getBillInfo2(userId, type, callback)
    }

    fun getLocationList(
        userId: Long,
        success: (ResultDataBase<List<MeLocation>>) -> Unit,
        error: (String, String) -> Unit
    ) {
        orderModel.getLocationList2(userId, success, error)
    }

    /**
     * The expression body returns Unit, and the result arrives only through the callback.
     */
    fun payWeChat(
        orderId: Long, userId: Long,
        callback: MCallback<Map<String, String>>
    ) = orderModel.payWeChat2(orderId, userId, callback)

    /**
     * Arguments are passed in the same order, and reordering for the service happens inside
     * OrderModel.midaRo.
     */
    fun midaRo(
        userId: Long, orderId: Long, payType: String, remark: String?, couponId: Long,
        success: (ResultDataBase<CreateOrderResult>) -> Unit,
        error: (String, String) -> Unit
    ) {
        orderModel.midaRo(userId, orderId, payType, remark, couponId, success, error)
    }

    fun cancelOrder(orderId: Long, userId: Long, success: (ResultDataBase<String>) -> Unit, error: (String, String) -> Unit) {
        orderModel.cancelOrder2(orderId, userId, success, error)
    }

    /**
     * The caller supplies the page number, because neither this class nor the model tracks it.
     */
    fun getOrderList(
        page: Int, userId: Long, trxStatus: String,
        callback: MCallback<ShoppingOrderList>
    ) = orderModel.getOrderList2(page, userId, trxStatus, callback)

    fun payAli(orderId: Long, userId: Long, callback: MCallback<String>) =
        orderModel.payAli2(orderId, userId, callback)

    fun verifyOrder(
        orderId: Long, userId: Long, payType: String,
        callback: MCallback<PaymentResult>
    ) = orderModel.verifyOrder3(orderId, userId, payType, callback)

    fun getAccount(userId: Long, type: Int, callback: MCallback<Account>) {
        orderModel.getAccount2(userId,type,callback)
    }
}
