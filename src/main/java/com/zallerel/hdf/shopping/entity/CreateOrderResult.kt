package com.zallerel.hdf.shopping.entity

/**
 * 创建（或重新创建）订单的结果：sumPrice 为订单总额，bankAmount 为应付金额
 */
class CreateOrderResult(
    val orderId: Long,
    val payType: String,
    val sumPrice: Double,
    val bankAmount: Double,
    val orderNo: String
)
