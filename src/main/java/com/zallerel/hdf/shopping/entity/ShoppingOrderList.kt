package com.zallerel.hdf.shopping.entity

/**
 * 我的订单的一页
 */
class ShoppingOrderList(val orderList: List<ShoppingOrderDetail>?, val page: Page?)

/**
 * 订单列表的一项：orderState 为 INIT（未支付）、SUCCESS、REFUND、CANCEL
 */
class ShoppingOrderDetail(
    val orderId: Long,
    val orderNo: String,
    val realPrice: Double,
    val sumPrice: Double,
    val createTime: String?,
    val orderState: String?,
    val payType: String,
    val orderDetailsList: List<OrderGoods?>?
)

/** 订单中的一件商品：dataType 为商品类型，dataId 为商品ID */
class OrderGoods(val dataId: Long, val shopName: String?, val price: Double, val dataType: String?, val shopImg: String?)
