package com.zallerel.hdf.shopping.entity

/**
 * 订单详情：订单、商品、使用的优惠券和收货地址，haveBook 为含图书（须有收货地址）
 */
class OrderDetailEntity(
    val order: ShoppingOrderDetail,
    val detailsList: List<OrderGoods>?,
    val couponCode: Coupon?,
    val userAddress: MeLocation?,
    val haveBook: Boolean?
)
