/*
 * Order, payment, address and account endpoints. Each endpoint is declared as a POST request, but
 * every parameter goes in the URL query string rather than in a body. Each method returns an
 * RxJava Observable of ResultDataBase. Whether the request succeeded is read from that wrapper by
 * the caller, for example through ShoppingObserver.
 */
package com.zallerel.hdf.shopping.net

import cn.torlaro.module_network.HttpClient
import com.zallerel.hdf.shopping.entity.Account
import com.zallerel.hdf.shopping.entity.CreateOrderResult
import com.zallerel.hdf.shopping.entity.MeLocation
import com.zallerel.hdf.shopping.entity.MyAccount
import com.zallerel.hdf.shopping.entity.OrderDetailEntity
import com.zallerel.hdf.shopping.entity.PaymentResult
import com.zallerel.hdf.shopping.entity.ShoppingOrderList
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.net.TokenHttpInterceptor
import io.reactivex.Observable
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * 订单、支付、地址和账户接口；路径见 ApiConstants
 */
interface ShoppingService {

    /**
     * Builds the Retrofit implementations of this interface and of ShoppingCouponService.
     */
    companion object {
        /**
         * Returns this interface built by client.
         */
        fun videoClient(): ShoppingService = client(ShoppingService::class.java)

        /**
         * Every call runs the HttpClient builder: the RxJava2 adapter makes methods return
         * Observables, Gson converts JSON replies, write and read timeouts are one minute, the
         * base URL is BASE_VIDEO_URL and TokenHttpInterceptor is added as a network interceptor.
         * Debug mode is off, and the client is built under the name "shopping".
         */
        fun <T> client(service: Class<T>): T = HttpClient.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .setDebugModel(false)
            .setWriteTimeout(1, TimeUnit.MINUTES)
            .setReadTimeout(1, TimeUnit.MINUTES)
            .baseUrl(BASE_VIDEO_URL)
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("shopping")
            .create(service)
    }

    //shopId 商品ID，goodsId 优惠券ID（0 为不用），remark 收货地址ID，extra 参加的拼团单号
    @POST(CREATE_ORDER)
    fun createOrder(@Query("userId") userId: Long, @Query("shopId") shopId: Long, @Query("dataType") dataType: String,
                    @Query("payType") payType: String, @Query("remark") remark: String?, @Query("goodsId") goodsId: Long,
                    @Query("quantity") quantity: Int, @Query("extra") extra: String): Observable<ResultDataBase<CreateOrderResult>>

    /**
     * getOrderDetail and getRepayOrderDetail both return OrderDetailEntity for one order id from
     * different paths.
     */
    @POST(ORDER_DETAIL)
    fun getOrderDetail(@Query("orderId") orderId: Long): Observable<ResultDataBase<OrderDetailEntity>>

    @POST(REPAY_ORDER_DETAIL)
    fun getRepayOrderDetail(@Query("orderId") orderId: Long): Observable<ResultDataBase<OrderDetailEntity>>

    /**
     * Returns every saved address for the user in one list, without paging.
     */
    @POST(ME_LOCATION_LIST)
    fun getLocationList(@Query("userId") userId: Long): Observable<ResultDataBase<List<MeLocation>>>

    /**
     * The reply body is a plain string.
     */
    @POST(CANCEL_ORDER)
    fun cancelOrder(@Query("orderId") orderId: Long, @Query("userId") userId: Long): Observable<ResultDataBase<String>>

    //remark 收货地址ID
    @POST(RECREATE_ORDER)
    fun midaRo(@Query("userId") userId: Long, @Query("payType") payType: String, @Query("remark") remark: String?,
               @Query("orderId") orderId: Long, @Query("couponId") couponId: Long): Observable<ResultDataBase<CreateOrderResult>>

    /**
     * page selects which page of bills comes back in MyAccount.
     */
    @POST(ME_WALLET)
    fun getBillInfo(@Query("userId") userId: Long, @Query("page") page: Int): Observable<ResultDataBase<MyAccount>>

    /**
     * trxStatus filters the order list by status and is sent as a string.
     */
    @POST(MY_ORDER_LIST)
    fun getOrderList(@Query("page") page: Int, @Query("userId") userId: Long,
                     @Query("trxStatus") trxStatus: String): Observable<ResultDataBase<ShoppingOrderList>>

    /**
     * The WeChat call returns a map of string pairs, while the Alipay call below returns a single
     * string.
     */
    @POST(WECHAT_PAY)
    fun payWeChat(@Query("orderId") orderId: Long, @Query("userId") userId: Long): Observable<ResultDataBase<Map<String, String>>>

    @POST(ALIPAY)
    fun payAli(@Query("orderId") orderId: Long, @Query("userId") userId: Long): Observable<ResultDataBase<String>>

    /**
     * Checks whether an order has been paid with the given payType; the result carries no fields.
     */
    @POST(PAYMENT_DETECTION)
    fun verifyOrder(@Query("orderId") orderId: Long, @Query("userId") userId: Long,
                    @Query("payType") payType: String): Observable<ResultDataBase<PaymentResult>>

    /**
     * type is sent unchanged with the user id.
     */
    @POST(USER_MESSAGE)
    fun getAccount(@Query("userId") userId: Long, @Query("type") type: Int): Observable<ResultDataBase<Account>>
}
