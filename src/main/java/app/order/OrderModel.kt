/*
 * Sends order, payment, address and account requests through ShoppingService.videoClient() and
 * delivers the replies through callbacks, not return values. There are two delivery styles. The
 * first group of methods wraps success and error lambdas in an ObserverResult through
 * subscribeResult. The rest wrap an MCallback in a ShoppingObserver, either through
 * subscribeResult or by calling schedulers() and then subscribe. Every observer gets the inherited
 * compositeDisposable, so all pending requests of one model share one container. No other state is
 * kept.
 */
package app.order

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_arch.extend.schedulers
import cn.torlaro.module_arch.extend.subscribeResult
import cn.torlaro.module_network.ObserverResult
import com.zallerel.hdf.shopping.entity.Account
import com.zallerel.hdf.shopping.entity.CreateOrderResult
import com.zallerel.hdf.shopping.entity.MeLocation
import com.zallerel.hdf.shopping.entity.MyAccount
import com.zallerel.hdf.shopping.entity.OrderDetailEntity
import com.zallerel.hdf.shopping.entity.PaymentResult
import com.zallerel.hdf.shopping.entity.ShoppingObserver
import com.zallerel.hdf.shopping.entity.ShoppingOrderList
import com.zallerel.hdf.shopping.net.ShoppingService
import com.zallerel.module_public.entity.ResultDataBase

class OrderModel : BaseModel(), OrderContract {

    /**
     * goodsId is the second parameter here but is passed sixth to the service, after remark. A
     * null extra is sent as an empty string, while a null remark is passed through as null.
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
        val result = ShoppingService.videoClient()
            .createOrder(userId, shopId, dataType, payType, remark, goodsId, quantity, extra ?: "")
        result.subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    fun getOrderDetail2(
        orderId: Long,
        success: (ResultDataBase<OrderDetailEntity>) -> Unit,
        error: (String, String) -> Unit
    ) {
        val result = ShoppingService.videoClient().getOrderDetail(orderId)
        result.subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Same shape as getOrderDetail2 but calls getRepayOrderDetail.
     * OrderRepository.getRepayOrderDetail refers to this method by its exact name.
     */
    fun getRepayOrjderDetail2(
        orderId: Long,
        success: (ResultDataBase<OrderDetailEntity>) -> Unit,
        error: (String, String) -> Unit
    ) {
        val result = ShoppingService.videoClient().getRepayOrderDetail(orderId)
        result.subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    fun getLocationList2(
        userId: Long,
        success: (ResultDataBase<List<MeLocation>>) -> Unit,
        error: (String, String) -> Unit
    ) {
        val result = ShoppingService.videoClient().getLocationList(userId)
        result.subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    fun cancelOrder2(
        orderId: Long,
        userId: Long,
        success: (ResultDataBase<String>) -> Unit,
        error: (String, String) -> Unit
    ) {
        val result = ShoppingService.videoClient().cancelOrder(orderId, userId)
        result.subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * orderId is second here but fourth at the service, after payType and remark, and couponId
     * goes last. A null remark is forwarded unchanged.
     */
    fun midaRo(
        userId: Long, orderId: Long, payType: String, remark: String?, couponId: Long,
        success: (ResultDataBase<CreateOrderResult>) -> Unit,
        error: (String, String) -> Unit
    ) {
        val result = ShoppingService
            .videoClient()
            .midaRo(userId, payType, remark, orderId, couponId)
        result.subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * This is the only MCallback method that goes through subscribeResult. The methods below call
     * schedulers() and subscribe explicitly, so the two paths should be compared before either is
     * changed.
     */
    fun getBillInfo2(userId: Long, type: Int, callback: MCallback<MyAccount>) {
        val result = ShoppingService.videoClient().getBillInfo(userId, type)
        result.subscribeResult(ShoppingObserver(callback, compositeDisposable))
    }

    /**
     * No paging state is kept here, so the caller decides which page number to request next.
     */
    fun getOrderList2(page: Int, userId: Long, trxStatus: String, callback: MCallback<ShoppingOrderList>) {
        ShoppingService.videoClient()
            .getOrderList(page, userId, trxStatus)
            .schedulers()
            .subscribe(ShoppingObserver(callback, compositeDisposable))
    }

    /**
     * The reply is a string-to-string map that is handed to the callback without change.
     */
    fun payWeChat2(orderId: Long, userId: Long, callback: MCallback<Map<String, String>>) {
        ShoppingService.videoClient()
            .payWeChat(orderId, userId)
            .schedulers()
            .subscribe(ShoppingObserver(callback, compositeDisposable))
    }

    fun payAli2(orderId: Long, userId: Long, callback: MCallback<String>) {
        ShoppingService.videoClient()
            .payAli(orderId, userId)
            .schedulers()
            .subscribe(ShoppingObserver(callback, compositeDisposable))
    }

    /**
     * payType is forwarded as a string, so the service's result type PaymentResult is the only
     * parsed outcome.
     */
    fun verifyOrder3(orderId: Long, userId: Long, payType: String, callback: MCallback<PaymentResult>) {
        ShoppingService.videoClient()
            .verifyOrder(orderId, userId, payType)
            .schedulers()
            .subscribe(ShoppingObserver(callback, compositeDisposable))
    }

    /**
     * Follows the same schedulers-then-subscribe path as the payment methods.
     */
    fun getAccount2(userId: Long, type: Int, callback: MCallback<Account>) {
        ShoppingService.videoClient().getAccount(userId, type)
            .schedulers()
            .subscribe(ShoppingObserver(callback, compositeDisposable))
    }
}
